/*
 * Lays out groups of components side by side in a single row. Each call to addCmp or addCmpBorder
 * wraps its components in a new group and puts it in the next column. Inside a group the
 * components are stacked top to bottom, or placed left to right when the panel was built as a
 * filter row. Groups share the extra width and height equally.
 */
package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.style.LafConstant;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A row of groups, each group holding its components top to bottom, or left to right in a
 * filter row.
 */
public class PanelCoreGridBagLayout extends JPanel {

    private final boolean filter;
    /**
     * Next free column; it only grows, so groups appear in the order they are added.
     */
    private int column;

    public PanelCoreGridBagLayout() {
        this(false);
    }

    public PanelCoreGridBagLayout(boolean filter) {
        super(new GridBagLayout());
        this.filter = filter;
        setOpaque(false);
    }

    /**
     * Adds the components in a bordered group.
     */
    public PanelCoreGridBagLayout addCmpBorder(Component... cmps) {
        JPanel group = createGroup(cmps);
        // Falls back to gray when the look and feel gives no colour for the border.
        Color color = PanelCoreChoice.getColor(LafConstant.PANEL_GRID_BORDER);
        group.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(color == null ? Color.GRAY : color, 1, true),
                BorderFactory.createEmptyBorder(4, 4, 4, 4)));
        return addGroup(group);
    }

    /**
     * Adds the components without a border.
     */
    public PanelCoreGridBagLayout addCmp(Component... cmps) {
        return addGroup(createGroup(cmps));
    }

    private JPanel createGroup(Component... cmps) {
        JPanel group = new JPanel(new GridBagLayout());
        group.setOpaque(false);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1;
        gbc.insets = new Insets(2, 2, 2, 2);
        for (int i = 0; i < cmps.length; i++) {
            // Filter rows put component i in column i of row 0, and other rows put it in row i of
            // column 0: three components give (0,0),(1,0),(2,0) in a filter and (0,0),(0,1),(0,2)
            // otherwise.
            gbc.gridx = filter ? i : 0;
            gbc.gridy = filter ? 0 : i;
            group.add(cmps[i], gbc);
        }
        return group;
    }

    private PanelCoreGridBagLayout addGroup(JPanel group) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = column++;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.NORTH;
        // Equal weights split the spare space evenly among the groups, and BOTH lets each group
        // fill its cell.
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(4, 4, 4, 4);
        add(group, gbc);
        return this;
    }
}

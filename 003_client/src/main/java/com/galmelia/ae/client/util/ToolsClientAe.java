/*
 * Lays out four-cell lines on a caller's GridBagLayout panel, with one GridBagConstraints shared
 * across calls. Each line starts at column 0 and ends by moving gridy down one, so successive
 * calls stack the lines. Only the label column takes extra width, and a missing value becomes an
 * empty right-aligned cell.
 */
package com.galmelia.ae.client.util;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.LafConstant;
import java.awt.GridBagConstraints;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Builds the lines of the VAT declaration viewers on a GridBagLayout panel.
 */
public class ToolsClientAe {

    private static ToolsClientAe theToolsClientAe;

    /**
     * A lazily built single instance with no state of its own; all layout state lives in the
     * caller's gbc.
     */
    public static ToolsClientAe getInstance() {
        if (theToolsClientAe == null) {
            theToolsClientAe = new ToolsClientAe();
        }
        return theToolsClientAe;
    }

    /**
     * Appends a line: the label and its value.
     */
    public void createLignDeclaration(LafConstant laf, String label, String value, JPanel panel,
            GridBagConstraints gbc) {
        // Box number and base are passed as null, so the value lands in the fourth column and the
        // two middle cells stay empty.
        createLignDeclaration(laf, label, null, null, value, panel, gbc);
    }

    /**
     * Appends a line: the label, the box number, the base and the VAT amount.
     */
    public void createLignDeclaration(LafConstant laf, String label, String boxNumber, String baseHt,
            String vatAmount, JPanel panel, GridBagConstraints gbc) {
        gbc.gridx = 0;
        gbc.weightx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        JLabel jLabel = cell(label, SwingConstants.LEFT);
        // With a laf, the label is made opaque so that the background colour read from the
        // UIManager under the style's key actually shows.
        if (laf != null) {
            jLabel.setOpaque(true);
            jLabel.setBackground(UIManager.getColor(PanelCoreFactory.getInstance().getStyle().getLafKey(laf)));
        }
        panel.add(jLabel, gbc);
        // Reset to 0 so the value columns keep their preferred width while the label column, at
        // weight 1, takes the rest.
        gbc.weightx = 0;
        String[] values = {boxNumber, baseHt, vatAmount};
        for (String value : values) {
            // gridx becomes 1, 2 and 3 for the box number, base and VAT amount.
            gbc.gridx++;
            panel.add(cell(value == null ? "" : value, SwingConstants.RIGHT), gbc);
        }
        // Only gridy advances; gridx is left at 3 until the next call resets it.
        gbc.gridy++;
    }

    /**
     * Appends an empty line.
     */
    public void createSpace(GridBagConstraints gbc, JPanel panel) {
        // The single-space label gives the empty line a text height; weightx and fill stay as the
        // previous call left them.
        gbc.gridx = 0;
        panel.add(cell(" ", SwingConstants.LEFT), gbc);
        gbc.gridy++;
    }

    private static JLabel cell(String text, int alignment) {
        JLabel jLabel = new JLabel(text, alignment);
        jLabel.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        return jLabel;
    }
}

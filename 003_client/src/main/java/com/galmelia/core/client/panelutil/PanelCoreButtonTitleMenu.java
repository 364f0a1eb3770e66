package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.style.LafConstant;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A menu tile: a big title button and the choice buttons under it.
 */
public class PanelCoreButtonTitleMenu extends JPanel {

    private final JButton jButton = new JButton();
    private final JPanel jPanelButtons = new JPanel(new GridLayout(1, 0, 4, 4));

    public PanelCoreButtonTitleMenu(String title, ImageGalmelia image) {
        super(new BorderLayout(4, 4));
        setOpaque(false);
        jPanelButtons.setOpaque(false);
        jButton.setText(title);
        jButton.setPreferredSize(new Dimension(260, 90));
        jButton.setBackground(PanelCoreChoice.getColor(LafConstant.BUTTON));
        PanelCoreFactory.getInstance().getStyle().setImageButton(image, jButton, new Dimension(48, 48), "Center",
                "North");
        jButton.addActionListener(e -> jButtonActionPerformed(e));
        add(jButton, BorderLayout.CENTER);
    }

    /**
     * Runs on a click of the title button.
     */
    public void jButtonActionPerformed(ActionEvent e) {
    }

    /**
     * Puts the choice buttons under the tile.
     */
    public Component addButton(PanelCoreButtonChoiceMenu... buttons) {
        jPanelButtons.removeAll();
        for (PanelCoreButtonChoiceMenu button : buttons) {
            jPanelButtons.add(button);
        }
        add(jPanelButtons, BorderLayout.SOUTH);
        return this;
    }

    /**
     * Lays the tile out with no choice buttons.
     */
    public Component addButtonPlacebo() {
        return addButton();
    }

    public JButton getjButton() {
        return jButton;
    }

    public void activated(boolean activated) {
        jButton.setEnabled(activated);
    }
}

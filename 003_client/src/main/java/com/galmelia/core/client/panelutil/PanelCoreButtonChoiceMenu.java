package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.style.StyleConstants;
import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A small button under a menu tile.
 */
public class PanelCoreButtonChoiceMenu extends JPanel {

    private final JButton jButton = new JButton();

    public PanelCoreButtonChoiceMenu(String title, ImageGalmelia image) {
        super(new BorderLayout());
        setOpaque(false);
        jButton.setText(title);
        jButton.setBackground(PanelCoreChoice.getColor(LafConstant.BUTTON_CHOICE));
        PanelCoreFactory.getInstance().getStyle().setImageButton(image, jButton, StyleConstants.imageButtonChoice, "Center",
                "West");
        add(jButton, BorderLayout.CENTER);
    }

    public JButton getjButton() {
        return jButton;
    }

    public void activated(boolean activated) {
        jButton.setEnabled(activated);
    }
}

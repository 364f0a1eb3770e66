package com.galmelia.core.client.panelutil;

import java.awt.Image;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * An image picked from a file by the title button.
 */
public class PanelCoreChoiceImage extends PanelCoreChoice {

    private final JLabel jLabelImage = new JLabel();
    private ImageIcon icon;

    public PanelCoreChoiceImage(String title, boolean obligatory, boolean resetShown) {
        super(title, obligatory, resetShown);
        jLabelImage.setPreferredSize(new java.awt.Dimension(64, 64));
        setValueComponent(jLabelImage);
        getjButtonTitle().addActionListener(e -> {
            JFileChooser jFileChooser = new JFileChooser();
            jFileChooser.setFileFilter(new FileNameExtensionFilter("Images", "png", "jpg", "jpeg", "gif"));
            if (jFileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                setIcon(new ImageIcon(jFileChooser.getSelectedFile().getPath()));
            }
        });
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
        jLabelImage.setIcon(icon == null ? null
                : new ImageIcon(icon.getImage().getScaledInstance(64, 64, Image.SCALE_SMOOTH)));
    }

    @Override
    public void reset() {
        setIcon(null);
        resetError();
    }
}

package com.galmelia.core.client.style;

import java.awt.Dimension;
import java.awt.Image;
import java.net.URL;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * The style of the client: its look-and-feel constants and its button images.
 */
public class StyleCore {

    /**
     * @return the look-and-feel defaults key of the constant
     */
    public String getLafKey(LafConstant lafConstant) {
        // For example, BUTTON_SECOND_LINK_ADD gives the key "galmelia.BUTTON_SECOND_LINK_ADD".
        return "galmelia." + lafConstant.name();
    }

    /**
     * Puts the constants of the level into the look-and-feel defaults.
     */
    public void initLafConstants() {
        initLaf();
    }

    /**
     * Empty here; a level overrides it to put its own constants.
     */
    public void initLaf() {
    }

    /**
     * Puts the image, at the size given (its own size when null), on the button: text laid at
     * textPosition, image at imagePosition (BorderLayout names).
     */
    public void setImageButton(ImageGalmelia image, JButton button, Dimension size, String textPosition,
            String imagePosition) {
        // A null image, or a path missing from the classpath, leaves the button unchanged and
        // raises no error.
        if (image == null) {
            return;
        }
        URL url = StyleCore.class.getResource(image.getPath());
        if (url == null) {
            return;
        }
        ImageIcon icon = new ImageIcon(url);
        if (size != null) {
            // The image is stretched to the exact size given, for example 32x32 to 16x16; the
            // aspect ratio is not kept when it differs.
            icon = new ImageIcon(icon.getImage().getScaledInstance(size.width, size.height, Image.SCALE_SMOOTH));
        }
        button.setIcon(icon);
        // Any text position other than "Center", null included, aligns the content left.
        button.setHorizontalAlignment("Center".equals(textPosition) ? SwingConstants.CENTER : SwingConstants.LEFT);
        if ("North".equals(imagePosition)) {
            button.setVerticalTextPosition(SwingConstants.BOTTOM);
            button.setHorizontalTextPosition(SwingConstants.CENTER);
        } else if ("East".equals(imagePosition)) {
            button.setHorizontalTextPosition(SwingConstants.LEFT);
        } else {
            button.setHorizontalTextPosition(SwingConstants.RIGHT);
        }
    }
}

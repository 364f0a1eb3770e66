package com.galmelia.core.client.style;

import java.awt.Window;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

/**
 * Installs a look and feel and lets each level set its defaults.
 */
public abstract class LafCore {

    public void applyLaf(Laf laf) {
        try {
            switch (laf) {
                case NIMBUS:
                    // The defaults are read only after Nimbus is installed, so the level edits
                    // Nimbus's own table.
                    UIManager.setLookAndFeel(new NimbusLookAndFeel());
                    setNimbusLookAndFeel(UIManager.getLookAndFeelDefaults());
                    break;
            }
        } catch (UnsupportedLookAndFeelException ex) {
            throw new IllegalStateException(ex);
        }
        // Windows that are already open are redrawn with the new look; components built later take
        // it from UIManager.
        for (Window window : Window.getWindows()) {
            SwingUtilities.updateComponentTreeUI(window);
        }
    }

    /**
     * Sets the Nimbus defaults of the level.
     */
    protected void setNimbusLookAndFeel(javax.swing.UIDefaults lookAndFeelDefault) {
    }

    /**
     * Puts the colour and font constants of the level.
     */
    public abstract void initDefaultLafConstant();
}

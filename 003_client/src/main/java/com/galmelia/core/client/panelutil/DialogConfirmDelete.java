package com.galmelia.core.client.panelutil;

import java.awt.Component;
import javax.swing.JOptionPane;

/**
 * The confirmation dialog before a removal.
 */
public final class DialogConfirmDelete {

    private DialogConfirmDelete() {
    }

    /**
     * @return true when the user confirms
     */
    public static boolean show(Component parent, String message, String title) {
        return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION)
                == JOptionPane.YES_OPTION;
    }
}

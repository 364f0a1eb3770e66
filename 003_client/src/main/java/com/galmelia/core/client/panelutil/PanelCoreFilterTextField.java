/*
 * Text filter for a list panel: every key release in the field and every press of the reset button
 * make the owning list read its page again, so getList sees the current text.
 */
package com.galmelia.core.client.panelutil;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JTextField;

/**
 * A text filter of a list: each key typed reads the list again.
 */
public class PanelCoreFilterTextField extends PanelCoreChoice {

    private final JTextField jTextField = new JTextField(15);

    public PanelCoreFilterTextField(final PanelCoreFollow<?> owner, String title) {
        super(title, false, true);
        getjButtonTitle().setBackground(getColor(com.galmelia.core.client.style.LafConstant.BUTTON_FILTER));
        // keyReleased fires for any key, arrows included, so each release starts a fresh read;
        // updateList drops replies to all but the newest request.
        jTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                owner.updateList();
            }
        });
        getjButtonReset().addActionListener(e -> owner.updateList());
        PanelCoreChoiceTextField.addCopyPaste(jTextField);
        setValueComponent(jTextField);
    }

    public JTextField getjTextField() {
        return jTextField;
    }

    @Override
    public void reset() {
        // Clears the text only; no read is asked for here.
        jTextField.setText("");
    }
}

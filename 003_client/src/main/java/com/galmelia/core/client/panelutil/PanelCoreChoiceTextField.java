package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreFactory;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * A text field: obligatory (title colour), number (aligned right), editable, with a reset
 * button.
 */
public class PanelCoreChoiceTextField extends PanelCoreChoice {

    private final JTextField jTextField = new JTextField(20);

    public PanelCoreChoiceTextField(String title) {
        this(title, false, false);
    }

    public PanelCoreChoiceTextField(String title, boolean obligatory, boolean number) {
        this(title, obligatory, number, true);
    }

    public PanelCoreChoiceTextField(String title, boolean obligatory, boolean number, boolean editable) {
        this(title, obligatory, number, editable, editable);
    }

    public PanelCoreChoiceTextField(String title, boolean obligatory, boolean number, boolean editable,
            boolean resetShown) {
        super(title, obligatory, resetShown);
        if (number) {
            jTextField.setHorizontalAlignment(JTextField.RIGHT);
        }
        jTextField.setEditable(editable);
        jTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                jTextFieldKeyReleased();
            }
        });
        addCopyPaste(jTextField);
        setValueComponent(jTextField);
    }

    /**
     * Opens the copy/paste popup on the text component.
     */
    static void addCopyPaste(final JTextComponent jTextComponent) {
        jTextComponent.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }

            private void showPopup(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    PanelCoreFactory.getInstance().getPanelCoreCopyPaste(jTextComponent).show(jTextComponent,
                            e.getX(), e.getY());
                }
            }
        });
    }

    /**
     * Called on each key release in the text field.
     */
    public void jTextFieldKeyReleased() {
    }

    public JTextField getjTextField() {
        return jTextField;
    }

    @Override
    public void reset() {
        jTextField.setText("");
        resetError();
        jTextFieldKeyReleased();
    }

    @Override
    public void activated(boolean activated) {
        super.activated(activated);
        jTextField.setEnabled(activated);
    }
}

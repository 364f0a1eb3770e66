package com.galmelia.core.client.panelutil;

import javax.swing.JTextField;

/**
 * A field showing an entity picked in a list: the title button opens the list, the reset
 * button clears it.
 */
public class PanelCoreChoiceEntity extends PanelCoreChoice {

    private final JTextField jTextField = new JTextField(20);

    public PanelCoreChoiceEntity(String title) {
        this(title, false);
    }

    public PanelCoreChoiceEntity(String title, boolean obligatory) {
        super(title, obligatory, true);
        jTextField.setEditable(false);
        getjButtonTitle().addActionListener(e -> jButtonTitleActionPerformed());
        getjButtonReset().addActionListener(e -> jButtonResetActionPerformed());
        setValueComponent(jTextField);
    }

    public void jButtonTitleActionPerformed() {
    }

    public void jButtonResetActionPerformed() {
    }

    public JTextField getjTextField() {
        return jTextField;
    }

    @Override
    public void reset() {
        jTextField.setText("");
        resetError();
    }
}

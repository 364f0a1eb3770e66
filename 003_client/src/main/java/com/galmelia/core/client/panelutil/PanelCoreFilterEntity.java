package com.galmelia.core.client.panelutil;

import javax.swing.JTextField;

/**
 * An entity filter of a list: the title button opens the list to pick it from, the reset
 * button and reset() clear it.
 */
public class PanelCoreFilterEntity extends PanelCoreChoice {

    private final JTextField jTextField = new JTextField(15);

    public PanelCoreFilterEntity(String title) {
        super(title, false, true);
        getjButtonTitle().setBackground(getColor(com.galmelia.core.client.style.LafConstant.BUTTON_FILTER));
        // Not editable: the value is only set by code, after a pick from the list that the title
        // button opens.
        jTextField.setEditable(false);
        getjButtonTitle().addActionListener(e -> jButtonTitleActionPerformed());
        setValueComponent(jTextField);
    }

    /**
     * Does nothing here; a subclass overrides it to open the list to pick from.
     */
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
        // The text is cleared first, then the hook runs, so a subclass can also clear the entity
        // it holds.
        jButtonResetActionPerformed();
    }
}

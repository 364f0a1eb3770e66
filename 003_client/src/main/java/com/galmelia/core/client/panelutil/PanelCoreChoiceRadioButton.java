package com.galmelia.core.client.panelutil;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * One radio button of a group.
 */
public class PanelCoreChoiceRadioButton extends PanelCoreChoice {

    private final JRadioButton jRadioButton = new JRadioButton();
    private final ButtonGroup buttonGroup;

    public PanelCoreChoiceRadioButton(String title, ButtonGroup buttonGroup) {
        super(title, false, false);
        this.buttonGroup = buttonGroup;
        jRadioButton.setOpaque(false);
        buttonGroup.add(jRadioButton);
        setValueComponent(jRadioButton);
    }

    public JRadioButton getjRadioButton() {
        return jRadioButton;
    }

    @Override
    public void reset() {
        buttonGroup.clearSelection();
        resetError();
    }
}

package com.galmelia.core.client.panelutil;

import javax.swing.JComboBox;

/**
 * A combo box whose items an AbstractModel gives.
 */
public class PanelCoreChoiceComboBox extends PanelCoreChoice {

    private final JComboBox jComboBox = new JComboBox();

    public PanelCoreChoiceComboBox(String title) {
        this(title, false);
    }

    public PanelCoreChoiceComboBox(String title, boolean obligatory) {
        this(title, obligatory, true);
    }

    public PanelCoreChoiceComboBox(String title, boolean obligatory, boolean resetShown) {
        super(title, obligatory, resetShown);
        setValueComponent(jComboBox);
    }

    public JComboBox getjComboBox() {
        return jComboBox;
    }

    /**
     * Selects the first item.
     */
    @Override
    public void reset() {
        if (jComboBox.getItemCount() > 0) {
            jComboBox.setSelectedIndex(0);
        }
        resetError();
    }

    @Override
    public void activated(boolean activated) {
        super.activated(activated);
        jComboBox.setEnabled(activated);
    }
}

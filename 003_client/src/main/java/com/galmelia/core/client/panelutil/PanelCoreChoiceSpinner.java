package com.galmelia.core.client.panelutil;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A number chosen with a spinner.
 */
public class PanelCoreChoiceSpinner extends PanelCoreChoice {

    private final JSpinner jSpinner = new JSpinner(new SpinnerNumberModel(0d, null, null, 1d));

    public PanelCoreChoiceSpinner(String title, boolean obligatory, boolean number, boolean editable,
            boolean resetShown) {
        super(title, obligatory, resetShown);
        jSpinner.setEnabled(editable);
        jSpinner.addChangeListener(e -> jSpinnerChange());
        setValueComponent(jSpinner);
    }

    /**
     * Called when the value changes.
     */
    public void jSpinnerChange() {
    }

    public JSpinner getJSpinner() {
        return jSpinner;
    }

    @Override
    public void reset() {
        jSpinner.setValue(0d);
        resetError();
    }

    @Override
    public void activated(boolean activated) {
        super.activated(activated);
        jSpinner.setEnabled(activated);
    }
}

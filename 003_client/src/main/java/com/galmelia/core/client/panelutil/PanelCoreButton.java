package com.galmelia.core.client.panelutil;

/**
 * A lone button of a form.
 */
public class PanelCoreButton extends PanelCoreChoice {

    public PanelCoreButton(String title, boolean obligatory, boolean resetShown, boolean enabled) {
        super(title, obligatory, resetShown);
        getjButtonTitle().setEnabled(enabled);
    }

    @Override
    public void reset() {
        resetError();
    }
}

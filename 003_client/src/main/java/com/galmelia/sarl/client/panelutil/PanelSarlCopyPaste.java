package com.galmelia.sarl.client.panelutil;

import com.galmelia.core.client.panelutil.PanelCoreCopyPaste;

/**
 * The copy/cut/paste popup of the sarl text fields.
 */
public class PanelSarlCopyPaste extends PanelCoreCopyPaste {

    public PanelSarlCopyPaste() {
        // Behaves exactly as the core copy/paste popup.
        super();
    }
}

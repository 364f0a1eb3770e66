package com.galmelia.core.client.authentificator;

import com.galmelia.core.client.PanelCoreFactory;

/**
 * The information on the user shown beside the links.
 */
public class InfoUserService {

    /**
     * Reads the information again and shows it.
     */
    public void refreshInfo() {
        String info = PanelCoreFactory.getInstance().getInfoUser();
        PanelCoreFactory.getInstance().getPanel().getjLabelInfoUser().setText(info == null ? "" : info);
    }
}

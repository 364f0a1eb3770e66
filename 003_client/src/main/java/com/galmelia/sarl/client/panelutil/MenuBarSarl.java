package com.galmelia.sarl.client.panelutil;

import com.galmelia.core.client.panelutil.MenuBarCore;
import com.galmelia.home.client.PanelHomeEnum;

/**
 * The menu bar of the sarl frame: main menu, profile, activation.
 */
public class MenuBarSarl extends MenuBarCore {

    public MenuBarSarl() {
        super();
        // Profile then activation are added once the base menu bar is built.
        addItem(PanelHomeEnum.PanelHomeProfile);
        addItem(PanelHomeEnum.PanelHomeActivation);
    }
}

package com.galmelia.core.client.panelutil;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;

/**
 * A menu of tiles under the main menu; its constructor calls init to lay the tiles out.
 */
public abstract class PanelCoreMenu extends AbstractPanel {

    public PanelCoreMenu() {
        // init runs during construction, so an override of it sees the subclass fields before
        // their initializers have run.
        init();
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        // The first link of every menu is the main menu.
        return PanelCoreEnum.PanelMenu;
    }

    /**
     * A menu holds no value to clear.
     */
    @Override
    public void reset() {
    }
}

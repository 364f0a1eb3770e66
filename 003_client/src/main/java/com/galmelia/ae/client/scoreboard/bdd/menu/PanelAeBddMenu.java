package com.galmelia.ae.client.scoreboard.bdd.menu;

import com.galmelia.core.client.panelutil.PanelCoreMenu;

/**
 * The menu of the reference lists.
 */
public abstract class PanelAeBddMenu extends PanelCoreMenu {

    /**
     * Abstract, so only subclasses are instantiated.
     */
    public PanelAeBddMenu() {
        super();
    }
}

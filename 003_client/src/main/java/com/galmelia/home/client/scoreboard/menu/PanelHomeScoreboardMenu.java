/*
 * Abstract menu base that adds nothing to PanelCoreMenu beyond its no-argument constructor.
 */
package com.galmelia.home.client.scoreboard.menu;

import com.galmelia.core.client.panelutil.PanelCoreMenu;

/**
 * The scoreboard menu.
 */
public abstract class PanelHomeScoreboardMenu extends PanelCoreMenu {

    public PanelHomeScoreboardMenu() {
        super();
    }
}

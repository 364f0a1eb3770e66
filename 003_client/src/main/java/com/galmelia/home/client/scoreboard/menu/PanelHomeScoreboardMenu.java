package com.galmelia.home.client.scoreboard.menu;

import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.util.message.MessageFactory;

/**
 * The scoreboard menu.
 */
public class PanelHomeScoreboardMenu extends PanelCoreMenu {

    public PanelHomeScoreboardMenu() {
        super();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("my.scoreboard");
    }
}

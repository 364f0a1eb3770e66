package com.galmelia.ae.client.scoreboard.bdd.menu;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;

/**
 * The menu of the reference lists.
 */
public class PanelAeBddMenu extends PanelCoreMenu {

    public PanelAeBddMenu() {
        super();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("bdd");
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeScoreboardMenu;
    }
}

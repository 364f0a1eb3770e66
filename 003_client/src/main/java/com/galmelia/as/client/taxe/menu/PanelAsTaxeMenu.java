/*
 * A menu panel for taxes; only its title differs from PanelCoreMenu, and it is the message
 * service's text for the key my.taxes.
 */
package com.galmelia.as.client.taxe.menu;

import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.util.message.MessageFactory;

/**
 * The menu of the taxes.
 */
public class PanelAsTaxeMenu extends PanelCoreMenu {

    public PanelAsTaxeMenu() {
        super();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("my.taxes");
    }
}

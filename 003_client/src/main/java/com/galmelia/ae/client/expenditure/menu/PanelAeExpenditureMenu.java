/*
 * Menu panel for expenditures; its only addition to the core menu is a title read from the
 * expenditures bundle key.
 */
package com.galmelia.ae.client.expenditure.menu;

import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.util.message.MessageFactory;

/**
 * The menu of the expenditures.
 */
public class PanelAeExpenditureMenu extends PanelCoreMenu {

    public PanelAeExpenditureMenu() {
        super();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("expenditures");
    }
}

/*
 * A menu panel for journal entries: its title is the message service's text for the key
 * journal.entries, and its second link leads to the scoreboard menu of the home level; all other
 * behaviour comes from PanelCoreMenu.
 */
package com.galmelia.ae.client.scoreboard.journalentries.menu;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.panelutil.PanelCoreMenu;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;

/**
 * The menu of the journals.
 */
public class PanelAeJournalEntriesMenu extends PanelCoreMenu {

    public PanelAeJournalEntriesMenu() {
        super();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("journal.entries");
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeScoreboardMenu;
    }
}

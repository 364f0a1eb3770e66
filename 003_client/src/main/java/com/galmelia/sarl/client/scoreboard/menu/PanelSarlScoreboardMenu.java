/*
 * Builds a scoreboard menu of six titled buttons and lays them out as a three-row grid, two
 * buttons per row. The constructor creates the buttons and then passes the rows to the inherited
 * two-argument init. Button captions and the menu title are looked up in the message bundle by
 * key. Pressing a button asks the AE or Home panel factory's panel to add the panel named by an
 * enum constant, and the overriding getters supply the header links and their icon.
 */
package com.galmelia.sarl.client.scoreboard.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.style.ImageGalmeliaAeEnum;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.scoreboard.menu.PanelHomeScoreboardMenu;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;

import java.awt.event.ActionEvent;

public class PanelSarlScoreboardMenu extends PanelHomeScoreboardMenu {

    /**
     * Treasury panel
     */
    PanelCoreButtonTitleMenu treasury;

    PanelCoreButtonTitleMenu ncsAnalyse;

    /**
     * journalEntries panel
     */
    PanelCoreButtonTitleMenu journalEntries;

    /**
     * margin panel
     */
    PanelCoreButtonTitleMenu margin;

    /**
     * Configuration panel
     */
    PanelCoreButtonTitleMenu configuration = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("configuration"), ImageGalmeliaHomeEnum.SETTING) {
        // This field initializer runs right after super() returns and before the constructor's
        // next statement, so configuration already exists when the rows are handed to init;
        // pressing it adds the Home configuration menu panel.
        public void jButtonActionPerformed(ActionEvent e) {
            PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeConfigurationMenu);
        };
    };

    /**
     * Bdd panel
     */
    PanelCoreButtonTitleMenu bdd;

    // ******************** Initialization ********************

    /**
     * Constructor.
     */
    public PanelSarlScoreboardMenu() {
        super();

        // Margin and journalEntries open panels through PanelAeFactory, while the other four
        // buttons use PanelHomeFactory; each handler only passes its enum constant to addPanel.
        margin = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("matche"), ImageGalmeliaAeEnum.MARGIN_EXERCICE) {
            public void jButtonActionPerformed(ActionEvent e) {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeMarginMenu);
            };
        };

        journalEntries = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("journal.entries"), ImageGalmeliaAeEnum.JOURNAL_WRITINGS) {
            public void jButtonActionPerformed(ActionEvent e) {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeJournalEntriesMenu);
            };
        };

        ncsAnalyse = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("summary.by.nature"), ImageGalmeliaHomeEnum.ANALYSIS) {
            public void jButtonActionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeNcsAnalyse);
            };
        };

        treasury = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("treasury"), ImageGalmeliaHomeEnum.TREASURY_1) {
            public void jButtonActionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeTreasury);
            };
        };

        bdd = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("bdd"), ImageGalmeliaHomeEnum.BDD) {
            public void jButtonActionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeBddMenu);
            };
        };

        // Must run after every button field is assigned, otherwise a null would be added to the
        // grid. The rows read left to right: treasury with margin, ncsAnalyse with journalEntries,
        // configuration with bdd.
        init(null, new PanelCoreGridBagLayout[] { 

                new PanelCoreGridBagLayout().addCmpBorder(treasury).addCmpBorder(margin),
                new PanelCoreGridBagLayout().addCmpBorder(ncsAnalyse).addCmpBorder(journalEntries),
                new PanelCoreGridBagLayout().addCmpBorder(configuration).addCmpBorder(bdd) });
    }

    /**
     * The bundle is queried on every call rather than cached.
     */
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("my.scoreboard");
    }

    @Override
    public PanelCoreEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelHomeEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeFollowContact;
    }

    @Override
    public ImageGalmeliaCoreEnum getImageGalmeliaSecondLink() {
        return ImageGalmeliaCoreEnum.CONTACT;
    }

    /**
     * Both are empty: the grid is built once in the constructor, so calling either leaves the
     * buttons and layout unchanged.
     */
    public void init() {
    }

    public void reset() {
    }


}

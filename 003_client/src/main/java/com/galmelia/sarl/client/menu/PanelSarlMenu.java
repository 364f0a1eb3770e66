/*
 * Builds the main menu as two rows of two tiles: scoreboard and expenditures, then taxes and VAT
 * declaration. Each tile comes from tile, which labels a button from a bundle key with an image.
 * When clicked, that button asks the home factory's panel to add the linked panel. The menu has no
 * first link and nothing to reset.
 */
package com.galmelia.sarl.client.menu;

import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractpanel.AbstractPanel;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.style.ImageGalmeliaSarlEnum;
import java.awt.event.ActionEvent;

/**
 * The main menu: the scoreboard, the expenditures, the taxes and the VAT declarations.
 */
public class PanelSarlMenu extends AbstractPanel {

    public PanelSarlMenu() {
        // init receives null followed by the two grid rows; each row chains two bordered tiles.
        init(null, new PanelCoreGridBagLayout().addCmpBorder(tile("my.scoreboard", ImageGalmeliaHomeEnum.ANALYSIS,
                PanelHomeEnum.PanelHomeScoreboardMenu)).addCmpBorder(tile("expenditures",
                ImageGalmeliaHomeEnum.EXPENDITURE, PanelHomeEnum.PanelHomeExpenditureMenu)),
                new PanelCoreGridBagLayout().addCmpBorder(tile("my.taxes", ImageGalmeliaHomeEnum.TAXE,
                PanelHomeEnum.PanelHomeTaxeMenu)).addCmpBorder(tile("vat.declaration",
                ImageGalmeliaSarlEnum.VAT_DECLARATION, PanelSarlEnum.PanelSarlVatDeclarationMenu)));
    }

    /**
     * panelEnum is captured by the anonymous button. The VAT tile passes a sarl enum while the
     * others pass home enums, yet all go through the same home factory panel.
     */
    private static PanelCoreButtonTitleMenu tile(String key, ImageGalmelia image,
            final PanelCoreInterfaceEnum panelEnum) {
        return new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure(key), image) {
            @Override
            public void jButtonActionPerformed(ActionEvent e) {
                // The target is looked up only at click time, through the factory's current panel.
                PanelHomeFactory.getInstance().getPanel().addPanel(panelEnum);
            }
        };
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("PanelMenu");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        // Null here, whereas the VAT declaration list returns PanelMenu as its first link.
        return null;
    }

    /**
     * Empty: the tiles keep no state that would need clearing.
     */
    @Override
    public void reset() {
    }
}

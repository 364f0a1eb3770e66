/*
 * Builds the SARL VAT declaration submenu from three title buttons: VAT setup, new declaration and
 * the declaration follow list. Each button opens its SARL panel through the AE factory's panel.
 * The overrides supply the title and two navigation links, the second leading back to the home
 * taxe menu. init and reset do nothing, and setExpired switches the three buttons on or off.
 */
package com.galmelia.sarl.client.vatdeclaration.menu;

import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmelia;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.scoreboard.menu.PanelHomeScoreboardMenu;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.style.ImageGalmeliaSarlEnum;

import java.awt.event.ActionEvent;

public class PanelSarlVatDeclarationMenu extends PanelHomeScoreboardMenu {

    // ! vat declaration
    PanelCoreButtonTitleMenu addVatDeclaration = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("declarated.vat"), ImageGalmeliaSarlEnum.DECLARAT_VAT) {
        @Override
        public void jButtonActionPerformed(ActionEvent e) {
            PanelAeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlVatDeclaration1);
        }
    };
    /**
     * Opens the list of existing SARL VAT declarations.
     */
    PanelCoreButtonTitleMenu setVatDeclaration = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("set.vat.declaration"), ImageGalmeliaSarlEnum.SET_DECLARATION) {
        @Override
        public void jButtonActionPerformed(ActionEvent e) {
            PanelAeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlFollowVatDeclaration);
        }
    };
    PanelCoreButtonTitleMenu setupVat = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("setup.vat"), ImageGalmeliaSarlEnum.SET_VAT) {
        @Override
        public void jButtonActionPerformed(ActionEvent e) {
            PanelAeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlSetupVat);
        }
    };

    public PanelSarlVatDeclarationMenu() {
        // The layouts are passed with setup first, then the new declaration, then the follow list.
        init(null, new PanelCoreGridBagLayout[]{
            new PanelCoreGridBagLayout().addCmpBorder(setupVat),
            new PanelCoreGridBagLayout().addCmpBorder(addVatDeclaration),
            new PanelCoreGridBagLayout().addCmpBorder(setVatDeclaration)}
        );
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("vat.declaration");
    }

    @Override
    public PanelCoreEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    /**
     * The second link leads to the home taxe menu and is labelled with the my.taxes bundle entry.
     */
    @Override
    public PanelHomeEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeTaxeMenu;
    }

    @Override
    public String getTitleSecondLink() {
        return MessageFactory.getMessageService().getBundleStructure("my.taxes");
    }

    /**
     * Returns null, so the second link carries no image.
     */
    @Override
    public ImageGalmelia getImageGalmeliaSecondLink() {
        return null;
    }

    /**
     * The no-argument init has an empty body, and the constructor builds the layout through the
     * two-argument init instead.
     */
    @Override
    public void init() {
        // do nothing
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Activation of every button follows buy alone. For example, buy false deactivates the setup,
     * add and follow buttons whatever expired is.
     */
    @Override
    public void setExpired(boolean expired, boolean buy) {
        expired = !expired;
        // ! expirate
        setupVat.activated(buy);
        addVatDeclaration.activated(buy);
        setVatDeclaration.activated(buy);
    }
}

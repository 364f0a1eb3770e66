/*
 * Builds the SARL taxes menu as three bordered blocks (taxes, employees and VAT declaration), each
 * a title button with choice buttons beneath it. Every button opens a target panel by passing an
 * enum entry to addPanel on the home factory's panel, so the menu keeps no state beyond its button
 * fields. Title buttons handle clicks by overriding jButtonActionPerformed. Choice buttons get
 * listeners attached in the constructor.
 */
package com.galmelia.sarl.client.taxe.menu;

import com.galmelia.ae.client.style.ImageGalmeliaAeEnum;
import com.galmelia.as.client.taxe.menu.PanelAsTaxeMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonChoiceMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.style.ImageGalmeliaSarlEnum;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PanelSarlTaxeMenu extends PanelAsTaxeMenu {

    // ! taxes
    PanelCoreButtonTitleMenu taxes = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("taxes"), ImageGalmeliaHomeEnum.TAXE) {
        @Override
        public void jButtonActionPerformed(ActionEvent e) {
            PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTaxe);
        }
    };
    // ! taxe
    PanelCoreButtonChoiceMenu addTaxe;
    PanelCoreButtonChoiceMenu setTaxe;
    PanelCoreButtonChoiceMenu expirie;
    // ! employes
    PanelCoreButtonTitleMenu employe = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("personal"), ImageGalmeliaAeEnum.EMPLOYE) {
        @Override
        public void jButtonActionPerformed(ActionEvent e) {
            PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowEmploye);
        }
    };
    // ! employes
    PanelCoreButtonChoiceMenu addEmploye;
    PanelCoreButtonChoiceMenu setEmploye;
    // ! vat declaration
    PanelCoreButtonTitleMenu vatDeclaration;
    // ! vat declaration
    PanelCoreButtonChoiceMenu addVatDeclaration;
    PanelCoreButtonChoiceMenu setVatDeclaration;

    public PanelSarlTaxeMenu() {
        // Add buttons open entry panels: taxe step one here, and employee and SARL VAT declaration
        // step one below. Set buttons open the matching follow lists.
        addTaxe = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);
        addTaxe.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeTaxe1);
            }
        });
        setTaxe = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"), ImageGalmeliaCoreEnum.SET);
        setTaxe.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTaxe);
            }
        });
        addEmploye = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);
        addEmploye.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeEmploye);
            }
        });
        setEmploye = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"), ImageGalmeliaCoreEnum.SET);
        setEmploye.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowEmploye);
            }
        });
        // The VAT declaration targets come from the SARL enum, yet they still go through the home
        // factory's panel like the home entries.
        addVatDeclaration = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"), ImageGalmeliaCoreEnum.ADD_2);
        addVatDeclaration.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlVatDeclaration1);
            }
        });
        setVatDeclaration = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"), ImageGalmeliaCoreEnum.SET);
        setVatDeclaration.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlFollowVatDeclaration);
            }
        });

        // The expirie button opens the taxe expiry follow panel and sits in the taxes block with
        // add and set.
        expirie = new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("expirie"), ImageGalmeliaHomeEnum.DOLLAR);
        expirie.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowTaxeExpirie);
            }
        });
        // The VAT title opens the SARL VAT declaration submenu instead of a follow list.
        vatDeclaration = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("vat.declaration"), ImageGalmeliaSarlEnum.VAT_DECLARATION) {
            @Override
            public void jButtonActionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlVatDeclarationMenu);
            }
        };
        // Field initializers have already run, so taxes and employe exist here. The three layouts
        // are passed in the order taxes, employees, VAT declaration. The taxes block takes three
        // choice buttons, the employee block takes two, and the VAT block uses addButtonPlacebo.
        init(null, new PanelCoreGridBagLayout[]{
            new PanelCoreGridBagLayout().addCmpBorder(taxes.addButton(addTaxe, setTaxe, expirie)),
            new PanelCoreGridBagLayout().addCmpBorder(employe.addButton(addEmploye, setEmploye)),
            new PanelCoreGridBagLayout().addCmpBorder(vatDeclaration.addButtonPlacebo())}
        );

    }
}

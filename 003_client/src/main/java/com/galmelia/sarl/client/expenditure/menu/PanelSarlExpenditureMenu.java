/*
 * Assembles an expenditure menu of four titled groups: expenditures, guarantees, immobilizations
 * and products. Each title button opens a follow panel when clicked, and its choice buttons open
 * entry or list panels through a factory's addPanel. Field initializers create the expenditures
 * title and its add button, the constructor creates the rest and wires their listeners, then hands
 * init two layouts of two groups each. setExpired later switches parts of the guarantee and
 * product groups from its buy flag.
 */
package com.galmelia.sarl.client.expenditure.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.expenditure.menu.PanelAeExpenditureMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonChoiceMenu;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.style.ImageGalmeliaCoreEnum;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.PanelHomeFactory;
import com.galmelia.home.client.style.ImageGalmeliaHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.PanelSarlFactory;
import com.galmelia.sarl.client.style.ImageGalmeliaSarlEnum;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PanelSarlExpenditureMenu extends PanelAeExpenditureMenu{
    /**
     * Title of the expenditures group; overriding jButtonActionPerformed lets a click on the title
     * itself open the expenditure follow panel, the same target as setExpenditure.
     */
    PanelCoreButtonTitleMenu expenditures = new PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("expenditures"),ImageGalmeliaHomeEnum.EXPENDITURE){

        @Override
        public void jButtonActionPerformed(ActionEvent e) {
            PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowExpenditure);
        }
    };
    /**
     * Only the button is built here; the constructor attaches its listener, which opens the first
     * expenditure entry panel.
     */
    PanelCoreButtonChoiceMenu addExpenditure=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"),ImageGalmeliaCoreEnum.ADD_2);
    /**
     * The buttons declared without initializers stay null until the constructor assigns them;
     * setExpired dereferences guarantee, addGuarantee, setGuarantee and product, so it relies on
     * construction having finished.
     */
    PanelCoreButtonChoiceMenu setExpenditure;
    PanelCoreButtonTitleMenu guarantee;
    PanelCoreButtonChoiceMenu addGuarantee;
    PanelCoreButtonChoiceMenu setGuarantee;
    PanelCoreButtonChoiceMenu expirie;

    PanelCoreButtonTitleMenu immobilization;
    PanelCoreButtonChoiceMenu addImmobilization;
    PanelCoreButtonChoiceMenu setImmobilization;
    PanelCoreButtonChoiceMenu invoiceImmobilization;

    PanelCoreButtonTitleMenu product;

    PanelCoreButtonChoiceMenu addProduct;
    PanelCoreButtonChoiceMenu setProduct;

    public PanelSarlExpenditureMenu(){
        super();
        // Add opens the expenditure entry panel, while set below opens the follow list, the same
        // panel the group title opens.
        addExpenditure.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeExpenditure1);
            }
        });
        setExpenditure=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),ImageGalmeliaCoreEnum.SET);
        setExpenditure.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowExpenditure);
            }
        });


        invoiceImmobilization=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("list.invoice.immo"),ImageGalmeliaSarlEnum.DETAIL_IMMO);
        invoiceImmobilization.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Unlike every other button here, this one adds its panel with addPanelNoReset and
                // then calls reset on the detail immobilization panel held by the Sarl factory, so
                // the reset runs after the panel is placed.
                PanelSarlFactory.getInstance().getPanel().addPanelNoReset(PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization);
                PanelSarlFactory.getInstance().getPanelSarlFollowExpenditureDetailImmobilization().reset();
            }
        });

        // Third choice of the expenditures group, opening the PanelHomeFollowExpenditureExpirie
        // panel.
        expirie=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("expirie"),ImageGalmeliaHomeEnum.DOLLAR); 
        expirie.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelHomeEnum.PanelHomeFollowExpenditureExpirie);
            }
        });

        // Guarantee title and its set button both open the guarantee follow panel, while add opens
        // the guarantee entry panel; the identifiers come from PanelAeEnum but the request goes
        // through the home factory.
        guarantee=new  PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("guarantees"),ImageGalmeliaHomeEnum.GUARANTEE){

            @Override
            public void jButtonActionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowGuarantee);
            }
        };
        addGuarantee=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"),ImageGalmeliaCoreEnum.ADD_2);
        addGuarantee.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeGuarantee);
            }
        });
        setGuarantee=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),ImageGalmeliaCoreEnum.SET);
        setGuarantee.getjButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowGuarantee);
            }
        });


        // Immobilization title and setImmobilization both open PanelSarlFollowImmobilization and
        // addImmobilization opens PanelSarlImmobilization, each requested from the home factory's
        // panel with identifiers from PanelSarlEnum.
        immobilization=new  PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("immobilization"),ImageGalmeliaSarlEnum.IMMO){
            @Override
            public void jButtonActionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlFollowImmobilization);
            }
        };

        addImmobilization=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"),ImageGalmeliaCoreEnum.ADD_2);
        addImmobilization.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlImmobilization);
            }
        });
        setImmobilization=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),ImageGalmeliaCoreEnum.SET);
        setImmobilization.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelHomeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlFollowImmobilization);
            }
        });


        // Product buttons go through the Ae factory instead: title and set open the product follow
        // panel, add opens the product entry panel.
        product=new  PanelCoreButtonTitleMenu(MessageFactory.getMessageService().getBundleStructure("products"),ImageGalmeliaHomeEnum.ITEM){
            @Override
            public void jButtonActionPerformed(ActionEvent e) {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
            }
        };

        addProduct=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("add"),ImageGalmeliaCoreEnum.ADD_2);
        addProduct.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeProduct);
            }
        });

        setProduct=new PanelCoreButtonChoiceMenu(MessageFactory.getMessageService().getBundleStructure("set"),ImageGalmeliaCoreEnum.SET);
        setProduct.getjButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowProduct);
            }
        });


        // Two layouts are passed in order: the first holds expenditures with add, set and expirie,
        // then guarantees with add and set; the second holds immobilization with add, set and
        // invoice, then products with add and set.
        init(null, new PanelCoreGridBagLayout[]{
            new PanelCoreGridBagLayout().addCmpBorder(new Component[]{expenditures.addButton(new PanelCoreButtonChoiceMenu[]{addExpenditure,setExpenditure,expirie})})
                .addCmpBorder(new Component[]{guarantee.addButton(new PanelCoreButtonChoiceMenu[]{addGuarantee,setGuarantee})}),
            new PanelCoreGridBagLayout().addCmpBorder(new Component[]{immobilization.addButton(new PanelCoreButtonChoiceMenu[]{addImmobilization,setImmobilization,invoiceImmobilization})})
                .addCmpBorder(new Component[]{product.addButton(new PanelCoreButtonChoiceMenu[]{addProduct,setProduct})})
        });
    }

    @Override
    public void setExpired(boolean expired, boolean buy) {
        // Only buy is read here: it is passed to activated on the guarantee title, its add and set
        // buttons, and the product title, so these four controls follow the buy flag while the
        // expenditure and immobilization groups are left as they are.
        guarantee.activated(buy);
        addGuarantee.activated(buy);
        setGuarantee.activated(buy);
        product.activated(buy);
        product.activated(buy);
        product.activated(buy);
        product.activated(buy);
        product.activated(buy);
        product.activated(buy);
    }

}

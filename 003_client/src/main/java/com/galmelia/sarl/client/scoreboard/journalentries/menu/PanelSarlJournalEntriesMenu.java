/*
 * A journal entries menu built on the Ae menu panel, holding four title buttons: income,
 * expenditure, bank and VAT. Each button's action asks PanelAeFactory's current panel to add a
 * target panel, named by an enum from the Ae, Home or Sarl module. The constructor lays the
 * buttons out in two rows. setExpired then enables them from the buy flag, except the bank button,
 * which is always enabled.
 */
package com.galmelia.sarl.client.scoreboard.journalentries.menu;

import com.galmelia.ae.client.PanelAeEnum;
import com.galmelia.ae.client.PanelAeFactory;
import com.galmelia.ae.client.scoreboard.journalentries.menu.PanelAeJournalEntriesMenu;
import com.galmelia.ae.client.style.ImageGalmeliaAeEnum;
import com.galmelia.core.client.panelutil.PanelCoreButtonTitleMenu;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.sarl.client.PanelSarlEnum;
import com.galmelia.sarl.client.style.ImageGalmeliaSarlEnum;

import java.awt.event.ActionEvent;

/**
 * Panneau porteur du menu des écritures
 * 
 */

public class PanelSarlJournalEntriesMenu extends PanelAeJournalEntriesMenu {

  /**
   * The buttons are field initializers, so they already exist when the constructor body passes
   * them to init.
   */
  PanelCoreButtonTitleMenu journalIncome = new PanelCoreButtonTitleMenu(
      MessageFactory.getMessageService().getBundleStructure("journal.income"),
      ImageGalmeliaAeEnum.JOURNAL_INCOMES) {
    @Override
    public void jButtonActionPerformed(ActionEvent e) {
      PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowIncomeDetail);
    }
  };

  PanelCoreButtonTitleMenu journalExpenditure = new PanelCoreButtonTitleMenu(
      MessageFactory.getMessageService().getBundleStructure("journal.expenditure"),
      ImageGalmeliaAeEnum.JOURNAL_EXPENDITURES) {
    @Override
    public void jButtonActionPerformed(ActionEvent e) {
      PanelAeFactory.getInstance().getPanel().addPanel(PanelAeEnum.PanelAeFollowExpenditureDetail);
    }
  };

  /**
   * The bank button opens a panel from the Home module, not the Ae one, although it still goes
   * through the Ae factory's panel.
   */
  PanelCoreButtonTitleMenu journalBank = new PanelCoreButtonTitleMenu(
      MessageFactory.getMessageService().getBundleStructure("journal.bank"),
      ImageGalmeliaAeEnum.JOURNAL_BANK) {
    @Override
    public void jButtonActionPerformed(ActionEvent e) {
      PanelAeFactory.getInstance().getPanel()
          .addPanel(PanelHomeEnum.PanelHomeFollowJournalBank);
    }
  };

  /**
   * The VAT button opens the Sarl VAT follow panel, which is built on TableModelFollowJournalVat.
   */
  PanelCoreButtonTitleMenu journalVat = new PanelCoreButtonTitleMenu(
      MessageFactory.getMessageService().getBundleStructure("journal.vat"),
      ImageGalmeliaSarlEnum.JOURNAL_VAT) {
    @Override
    public void jButtonActionPerformed(ActionEvent e) {
      PanelAeFactory.getInstance().getPanel().addPanel(PanelSarlEnum.PanelSarlFollowJournalVat);
    }
  };

  public PanelSarlJournalEntriesMenu() {
    super();

    // Each PanelCoreGridBagLayout is one row: income and expenditure first, then bank and VAT.
    super.init(null, new PanelCoreGridBagLayout[] {
        new PanelCoreGridBagLayout().addCmpBorder(journalIncome).addCmpBorder(journalExpenditure),//
        new PanelCoreGridBagLayout().addCmpBorder(journalBank).addCmpBorder(journalVat)//
    });
  }


  /**
   * Actionne la partie activée ou non
   * 
   * @param expired
   */
  @Override
  public void setExpired(boolean expired, boolean buy) {
    // The buy flag alone turns the income, expenditure and VAT buttons on or off.
    journalExpenditure.activated(buy);
    journalIncome.activated(buy);
    // The bank button is activated with a constant true, so it stays usable whatever flags are
    // passed in.
    journalBank.activated(true);
    journalVat.activated(buy);
  }

}

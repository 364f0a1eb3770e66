/*
 * Lists the invoice detail lines of immobilizations by reusing the expenditure-detail follow panel
 * it extends, together with that panel's filters. getList collects the parent's filter entities
 * and combo selections into one positional criteria array for the invoice detail search, with the
 * VAT type fixed to IMMO. reset clears every filter, sets the part type back to expenditure and
 * then resets the period. The navigation links run from the main menu through the expenditure menu
 * to the immobilization list.
 */
package com.galmelia.sarl.client.immobilization.expendituredetailimmobilization.follow.list;

import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.follow.list.PanelAeFollowExpenditureDetail;
import com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.model.ModelJournalExpenditurePartType;
import com.galmelia.ae.client.services.invoicedetail.InvoiceDetailFactory;
import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.style.LafConstant;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.nature.model.ModelUnMargined;
import com.galmelia.home.entity.invoicedetail.FollowInvoiceDetail;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.sarl.client.PanelSarlEnum;

import java.util.List;
import java.util.Locale;

public class PanelSarlFollowExpenditureDetailImmobilization extends PanelAeFollowExpenditureDetail {

    public PanelSarlFollowExpenditureDetailImmobilization() {
        super(PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization, true, false);
    }

    @Override
    protected List<FollowInvoiceDetail> getList(Paginator paginator) throws ErrorException {
        // The search reads its criteria from an Object[] by position, so adding or moving an entry
        // shifts every later one. The seventh slot is sent as null, and the two combo selections
        // are turned back into enum values through their models before they are sent.
        return InvoiceDetailFactory.getFollowInvoiceDetailService().search(paginator, 
            new Object[] {tierEntity, themeEntity, natureEntity, categoryEntity, subCategoryEntity, 
                currentImmobilizationEntity, null,
                ModelJournalExpenditurePartType.getInstance().getEnum(super.type.getjComboBox().getSelectedItem()),                
                VatType.IMMO, ModelUnMargined.getInstance().getEnum(super.unmargined.getjComboBox().getSelectedItem()),
                Locale.getDefault(), getPanelPeriod(PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization).getPeriod()});
    }

    @Override
    public boolean addFilterCurrentImmobilization() {
        // Returning true tells the parent that this panel uses the current-immobilization
        // criterion, which getList passes and reset clears.
        return true;
    }

    @Override
    public void reset() {
        super.setLoad(true);
        super.tierFilter.reset();
        super.themeFilter.reset();
        super.natureFilter.reset();
        super.categoryFilter.reset();
        super.subCategoryFilter.reset();
        super.type.reset();
        super.unmargined.reset();
        super.currentImmobilization.reset();
        // This runs after type.reset(), so the combo ends the reset on the expenditure choice and
        // not on whatever the reset left in it.
        super.type.getjComboBox().setSelectedItem(ModelJournalExpenditurePartType.getInstance().getString(InvoiceDetailType.EXPENDITURE));
        resetPanelCoreFollow();
        super.setLoad(false);
        // The period is reset after setLoad(false), outside the block that resets the other
        // filters.
        getPanelPeriod(PanelSarlEnum.PanelSarlFollowExpenditureDetailImmobilization).reset();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("list.invoice.immo");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getSecondLink() {
        return PanelHomeEnum.PanelHomeExpenditureMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getThirdLink() {
        return PanelSarlEnum.PanelSarlFollowImmobilization;
    }

    @Override
    public String getToolTipTextThirdLink() {
        // The third link has an empty tooltip and no look-and-feel constant, unlike the
        // immobilization panels, which use the add-button style.
        return "";
    }

    @Override
    public LafConstant getThirdLinkLaf() {
        return null;
    }

    @Override
    public String getTitleThirdLink() {
        return MessageFactory.getMessageService().getBundleStructure("list.product.immo");
    }

    @Override
    public PanelCoreInterfaceEnum[] getSelect() {
        // Only the immobilization panel is offered as a selection target.
        return new PanelCoreInterfaceEnum[] {PanelSarlEnum.PanelSarlImmobilization};
    }
    
}

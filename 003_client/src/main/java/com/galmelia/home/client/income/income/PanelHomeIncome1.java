package com.galmelia.home.client.income.income;

import com.galmelia.core.client.PanelCoreEnum;
import com.galmelia.core.client.PanelCoreInterfaceEnum;
import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractpanel.KeyMapping;
import com.galmelia.core.client.panelutil.PanelCoreChoicePeriod;
import com.galmelia.core.client.panelutil.PanelCoreChoiceTextField;
import com.galmelia.core.client.panelutil.PanelCoreGridBagLayout;
import com.galmelia.core.client.panelutil.PanelCorePersist;
import com.galmelia.core.client.util.message.MessageFactory;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.entity.income.Income;

/**
 * The entry of an income: its date and its invoice number.
 */
public class PanelHomeIncome1 extends PanelCorePersist<Income> {

    private Income income;
    private final PanelCoreChoicePeriod dateIncome;
    private final PanelCoreChoiceTextField numberInvoice;

    public PanelHomeIncome1() {
        super(true, false);
        dateIncome = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("date"), true);
        numberInvoice = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure(
                "number.invoice"));
        init(null, new PanelCoreGridBagLayout().addCmpBorder(dateIncome, numberInvoice));
        setShowError(new KeyMapping("error.date.income", "error.date", dateIncome.getjLabelError()),
                new KeyMapping("error.number.invoice", "error.obligatory.max", numberInvoice.getjLabelError()));
    }

    /**
     * Clears the VAT of the entry; the entry holds no VAT line yet.
     */
    protected void resetVat() {
        resetError();
    }

    @Override
    public void setField(Income entity) {
        setUpdateMode(entity != null);
        income = entity == null ? new Income() : entity;
        dateIncome.setDate(income.getDateIncome());
        numberInvoice.getjTextField().setText(income.getNumberInvoice());
    }

    @Override
    public Income getField() {
        resetError();
        if (income == null) {
            income = new Income();
        }
        income.setDateIncome(dateIncome.getDate());
        income.setNumberInvoice(numberInvoice.getjTextField().getText());
        return income;
    }

    @Override
    public void reset() {
        dateIncome.reset();
        numberInvoice.reset();
        resetVat();
        setField(null);
    }

    @Override
    public PersistService<Income> getPersistService() {
        return IncomeFactory.getIncomeService();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("journal.income");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
        return null;
    }

    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
        return null;
    }

    @Override
    public AbstractModel getModelLinkStage() {
        return null;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelFollow() {
        return null;
    }
}

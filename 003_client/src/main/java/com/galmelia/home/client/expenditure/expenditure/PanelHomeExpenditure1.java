package com.galmelia.home.client.expenditure.expenditure;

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
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.service.expenditure.ExpenditureFactory;
import com.galmelia.home.entity.expenditure.Expenditure;

/**
 * The entry of an expenditure: its date and its invoice number.
 */
public class PanelHomeExpenditure1 extends PanelCorePersist<Expenditure> {

    private Expenditure expenditure;
    private final PanelCoreChoicePeriod dateExpenditure;
    private final PanelCoreChoiceTextField numberInvoice;

    public PanelHomeExpenditure1() {
        super(true, false);
        dateExpenditure = new PanelCoreChoicePeriod(MessageFactory.getMessageService().getBundleStructure("date"), true);
        numberInvoice = new PanelCoreChoiceTextField(MessageFactory.getMessageService().getBundleStructure(
                "number.invoice"));
        init(null, new PanelCoreGridBagLayout().addCmpBorder(dateExpenditure, numberInvoice));
        setShowError(new KeyMapping("error.date.expenditure", "error.date", dateExpenditure.getjLabelError()),
                new KeyMapping("error.number.invoice", "error.obligatory.max", numberInvoice.getjLabelError()));
    }

    /**
     * Clears the VAT of the entry; the entry holds no VAT line yet.
     */
    protected void resetVat() {
        resetError();
    }

    @Override
    public void setField(Expenditure entity) {
        setUpdateMode(entity != null);
        expenditure = entity == null ? new Expenditure() : entity;
        dateExpenditure.setDate(expenditure.getDateExpenditure());
        numberInvoice.getjTextField().setText(expenditure.getNumberInvoice());
    }

    @Override
    public Expenditure getField() {
        resetError();
        if (expenditure == null) {
            expenditure = new Expenditure();
        }
        expenditure.setDateExpenditure(dateExpenditure.getDate());
        expenditure.setNumberInvoice(numberInvoice.getjTextField().getText());
        return expenditure;
    }

    @Override
    public void reset() {
        dateExpenditure.reset();
        numberInvoice.reset();
        resetVat();
        setField(null);
    }

    @Override
    public PersistService<Expenditure> getPersistService() {
        return ExpenditureFactory.getExpenditureService();
    }

    @Override
    public String getTitle() {
        return MessageFactory.getMessageService().getBundleStructure("expenditures");
    }

    @Override
    public PanelCoreInterfaceEnum getFirstLink() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumLinkStage() {
        return PanelHomeEnum.PanelHomeExpenditure1;
    }

    @Override
    public PanelCoreInterfaceEnum getFirstPanelHomeEnumSuccessfully() {
        return PanelCoreEnum.PanelMenu;
    }

    @Override
    public PanelCoreInterfaceEnum getPanelHomeEnumNoSuccessfully() {
        return PanelHomeEnum.PanelHomeExpenditure1;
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

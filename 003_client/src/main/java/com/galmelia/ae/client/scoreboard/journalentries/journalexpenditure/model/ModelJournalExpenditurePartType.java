/*
 * Labels for InvoiceDetailType used by the expenditure journal's type box: the empty value,
 * EXPENDITURE under the expenditures key and INCOME under journal.income.
 */
package com.galmelia.ae.client.scoreboard.journalentries.journalexpenditure.model;

import com.galmelia.core.client.abstractmodel.AbstractModel;
import com.galmelia.core.client.abstractmodel.ModelType;
import com.galmelia.home.entity.invoicedetail.model.InvoiceDetailType;

/**
 * The labels of the parts of the invoice details.
 */
public class ModelJournalExpenditurePartType extends AbstractModel<InvoiceDetailType> {

    /**
     * One eager shared instance; the journal panel installs it in its combo box and converts
     * selections with getEnum and getString.
     */
    private static ModelJournalExpenditurePartType modelType = new ModelJournalExpenditurePartType();

    public static ModelJournalExpenditurePartType getInstance() {
        return modelType;
    }

    public ModelJournalExpenditurePartType() {
        super(InvoiceDetailType.EMPTY, new ModelType<InvoiceDetailType>(InvoiceDetailType.EXPENDITURE,
                "expenditures"), new ModelType<InvoiceDetailType>(InvoiceDetailType.INCOME, "journal.income"));
    }
}

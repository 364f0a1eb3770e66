/*
 * Income entry form that binds the generic invoice form to Income and IncomeDetail. It creates
 * both types, reads and writes the income date, exposes the detail list and saves through the
 * remote IncomeService. The date error uses the key "error.date.income" and the title comes from
 * "journal.income".
 */
package com.galmelia.home.client.income.income;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.client.PanelHomeEnum;
import com.galmelia.home.client.invoice.PanelHomeInvoice;
import com.galmelia.home.client.service.income.IncomeFactory;
import com.galmelia.home.entity.income.Income;
import com.galmelia.home.entity.income.IncomeDetail;
import java.util.Date;
import java.util.List;

/**
 * The entry of an income.
 */
public class PanelHomeIncome1 extends PanelHomeInvoice<Income, IncomeDetail> {

    public PanelHomeIncome1() {
        super(PanelHomeEnum.PanelHomeIncome1, "error.date.income");
        // Lays the form out and creates the first income, which the base constructor does not do
        // itself. No extra line fields are passed, so the detail line ends with the base fields
        // and the two buttons.
        initInvoice();
    }

    @Override
    protected Income newInvoice() {
        return new Income();
    }

    @Override
    protected IncomeDetail newDetail() {
        return new IncomeDetail();
    }

    @Override
    protected Date getDate(Income income) {
        return income.getDateIncome();
    }

    @Override
    protected void setDate(Income income, Date date) {
        income.setDateIncome(date);
    }

    @Override
    protected List<IncomeDetail> getDetails(Income income) {
        return income.getIncomeDetails();
    }

    @Override
    public PersistService<Income> getPersistService() {
        return IncomeFactory.getIncomeService();
    }

    @Override
    public String getTitle() {
        return bundle("journal.income");
    }
}

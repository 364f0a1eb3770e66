package com.galmelia.home.entity.income;

import java.io.Serializable;
import java.util.Date;

/**
 * An income: an invoice of the company.
 */
public class Income implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private Date dateIncome;
    private String numberInvoice;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDateIncome() {
        return dateIncome;
    }

    public void setDateIncome(Date dateIncome) {
        this.dateIncome = dateIncome;
    }

    public String getNumberInvoice() {
        return numberInvoice;
    }

    public void setNumberInvoice(String numberInvoice) {
        this.numberInvoice = numberInvoice;
    }
}

/*
 * JPA entity for an income invoice: its required date, invoice number, tier, theme, owner Access
 * and its IncomeDetail lines. The lines belong to the income. The one-to-many cascades every
 * operation, loads eagerly, removes orphans and is validated together with the income. It
 * implements Invoice, so shared code can read and set the number, tier and theme without knowing
 * the invoice is an income.
 */
package com.galmelia.home.entity.income;

import com.galmelia.core.entity.Access;
import com.galmelia.home.entity.theme.Theme;
import com.galmelia.home.entity.tier.Tier;

import com.galmelia.home.entity.invoicedetail.Invoice;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

/**
 * An income: an invoice of the company and its lines.
 */
@Entity
@Table(name = "Income")
public class Income implements Invoice {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Temporal(TemporalType.DATE)
    @NotNull
    private Date dateIncome;

    private String numberInvoice;

    @ManyToOne
    private Tier tier;

    @ManyToOne
    private Theme theme;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
    @JoinColumn(name = "income_id")
    @Valid
    private List<IncomeDetail> incomeDetails = new ArrayList<IncomeDetail>();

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

    public Tier getTier() {
        return tier;
    }

    public void setTier(Tier tier) {
        this.tier = tier;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Returns the field itself, not a copy. Lines added to or removed from this list are the ones
     * that cascade and orphan removal act on.
     */
    public List<IncomeDetail> getIncomeDetails() {
        return incomeDetails;
    }
}

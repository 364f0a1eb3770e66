package com.galmelia.home.entity.expenditure;

import java.io.Serializable;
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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Dépense : une facture et ses lignes.
 */
@Entity
@Table(name = "Expenditure")
public class Expenditure implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    @Temporal(TemporalType.DATE)
    private Date dateExpenditure;

    private String numberInvoice;

    @OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @JoinColumn(name = "expenditure_id")
    private List<ExpenditureDetail> expenditureDetails = new ArrayList<ExpenditureDetail>();

    public Expenditure() {
    }

    public Long getId() {
        return id;
    }

    public Date getDateExpenditure() {
        return dateExpenditure;
    }

    public String getNumberInvoice() {
        return numberInvoice;
    }

    public List<ExpenditureDetail> getExpenditureDetails() {
        return expenditureDetails;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDateExpenditure(Date dateExpenditure) {
        this.dateExpenditure = dateExpenditure;
    }

    public void setNumberInvoice(String numberInvoice) {
        this.numberInvoice = numberInvoice;
    }
}

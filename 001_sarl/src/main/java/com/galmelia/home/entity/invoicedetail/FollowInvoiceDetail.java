/*
 * Plain row object, not an entity, for listing invoice details. It pairs a detail's id with the id
 * of its invoice and flattens the tier, invoice number, nature label, invoice date and the amounts
 * before tax and of VAT into simple values. It is filled through its setters and read through its
 * getters, and it implements Identifiable through its own id.
 */
package com.galmelia.home.entity.invoicedetail;

import com.galmelia.core.entity.Identifiable;

/**
 * A row of the expenditure-detail journal: the detail and its invoice.
 */
public class FollowInvoiceDetail implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Identifier of the row itself, kept apart from idDetail and idInvoice.
     */
    private Long id;
    private Long idDetail;
    private Long idInvoice;
    /**
     * Tier and nature are held as display strings, not entity references, so the row can be built
     * without loading those entities.
     */
    private String tier;
    private String numberInvoice;
    private String entitledNature;
    /**
     * Written with its full name because java.util.Date is not imported in this file.
     */
    private java.util.Date dateInvoice;
    /**
     * Primitive doubles that stay 0 until set. Unlike the entity setters, their setters take
     * double directly.
     */
    private double amountHt;
    private double amountVat;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdDetail() {
        return idDetail;
    }

    public void setIdDetail(Long idDetail) {
        this.idDetail = idDetail;
    }

    public Long getIdInvoice() {
        return idInvoice;
    }

    public void setIdInvoice(Long idInvoice) {
        this.idInvoice = idInvoice;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getNumberInvoice() {
        return numberInvoice;
    }

    public void setNumberInvoice(String numberInvoice) {
        this.numberInvoice = numberInvoice;
    }

    public String getEntitledNature() {
        return entitledNature;
    }

    public void setEntitledNature(String entitledNature) {
        this.entitledNature = entitledNature;
    }

    public java.util.Date getDateInvoice() {
        return dateInvoice;
    }

    public void setDateInvoice(java.util.Date dateInvoice) {
        this.dateInvoice = dateInvoice;
    }

    public double getAmountHt() {
        return amountHt;
    }

    public void setAmountHt(double amountHt) {
        this.amountHt = amountHt;
    }

    public double getAmountVat() {
        return amountVat;
    }

    public void setAmountVat(double amountVat) {
        this.amountVat = amountVat;
    }
}

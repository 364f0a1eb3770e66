/*
 * Holds the summed figures of a VAT journal listing as plain doubles. Each figure is filled
 * through its setter by whatever computes the totals and read back through its getter, as the
 * Amount contract of the pagination package expects. Five getters for other boxes have no field or
 * setter and return the constant 0. The class keeps no link to the journal lines and checks
 * nothing between the figures.
 */
package com.galmelia.home.entity.journalvat;

import com.galmelia.core.entity.pagination.Amount;
import java.io.Serializable;

/**
 * The totals of the VAT journal over a period: turnover, VAT collected and deductible (the
 * immobilization part included), and the bases and VAT of each box of the declaration. The journal
 * holds no intra-Community purchase nor regularization, so their boxes stay at 0.
 */
public class AmountJournalVat implements Amount, Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Turnover of the period, stored as given.
     */
    private double ca;
    private double collected;
    /**
     * The field is separate from immobilization below, so a reader can show both the whole
     * deductible VAT and its immobilization share.
     */
    private double deductible;
    private double immobilization;
    /**
     * Each rate has a field for the base before tax and a field for the VAT to pay on it. Their
     * setters are independent, so the caller keeps each pair consistent.
     */
    private double vat196BaseHt;
    private double vat196VatToPaid;
    private double vat55BaseHt;
    private double vat55VatToPaid;
    private double vat85BaseHt;
    private double vat85VatToPaid;
    private double vat21BaseHt;
    private double vat21VatToPaid;
    /**
     * Deductible VAT on property, one of the two deductible boxes with a setter.
     */
    private double propertyDeductibleVatToPaid;
    /**
     * Deductible VAT on other goods and services, the second of those boxes.
     */
    private double othersPropertyAndServicesVatToPaid;

    /**
     * Returns the turnover as last set; it is 0 on a new object.
     */
    public double getCa() {
        return ca;
    }

    public void setCa(double ca) {
        this.ca = ca;
    }

    public double getCollected() {
        return collected;
    }

    public void setCollected(double collected) {
        this.collected = collected;
    }

    public double getDeductible() {
        return deductible;
    }

    public void setDeductible(double deductible) {
        this.deductible = deductible;
    }

    public double getImmobilization() {
        return immobilization;
    }

    public void setImmobilization(double immobilization) {
        this.immobilization = immobilization;
    }

    public double getVat196BaseHt() {
        return vat196BaseHt;
    }

    public void setVat196BaseHt(double vat196BaseHt) {
        this.vat196BaseHt = vat196BaseHt;
    }

    public double getVat196VatToPaid() {
        return vat196VatToPaid;
    }

    public void setVat196VatToPaid(double vat196VatToPaid) {
        this.vat196VatToPaid = vat196VatToPaid;
    }

    public double getVat55BaseHt() {
        return vat55BaseHt;
    }

    public void setVat55BaseHt(double vat55BaseHt) {
        this.vat55BaseHt = vat55BaseHt;
    }

    public double getVat55VatToPaid() {
        return vat55VatToPaid;
    }

    public void setVat55VatToPaid(double vat55VatToPaid) {
        this.vat55VatToPaid = vat55VatToPaid;
    }

    public double getVat85BaseHt() {
        return vat85BaseHt;
    }

    public void setVat85BaseHt(double vat85BaseHt) {
        this.vat85BaseHt = vat85BaseHt;
    }

    public double getVat85VatToPaid() {
        return vat85VatToPaid;
    }

    public void setVat85VatToPaid(double vat85VatToPaid) {
        this.vat85VatToPaid = vat85VatToPaid;
    }

    public double getVat21BaseHt() {
        return vat21BaseHt;
    }

    public void setVat21BaseHt(double vat21BaseHt) {
        this.vat21BaseHt = vat21BaseHt;
    }

    public double getVat21VatToPaid() {
        return vat21VatToPaid;
    }

    public void setVat21VatToPaid(double vat21VatToPaid) {
        this.vat21VatToPaid = vat21VatToPaid;
    }

    /**
     * Has no field behind it and always returns 0, so this box adds nothing to a caller's sum of
     * the declaration boxes.
     */
    public double getAcquiIntraBaseHt() {
        return 0;
    }

    /**
     * Constant 0, like the other intra-Community box.
     */
    public double getAcquiIntraBaseHtVatToPaid() {
        return 0;
    }

    /**
     * Constant 0, since the journal keeps no regularization.
     */
    public double getRegulBaseHt() {
        return 0;
    }

    /**
     * Constant 0, with no setter to change it.
     */
    public double getVatReducToReversVatToPaid() {
        return 0;
    }

    public double getPropertyDeductibleVatToPaid() {
        return propertyDeductibleVatToPaid;
    }

    public void setPropertyDeductibleVatToPaid(double propertyDeductibleVatToPaid) {
        this.propertyDeductibleVatToPaid = propertyDeductibleVatToPaid;
    }

    public double getOthersPropertyAndServicesVatToPaid() {
        return othersPropertyAndServicesVatToPaid;
    }

    public void setOthersPropertyAndServicesVatToPaid(double othersPropertyAndServicesVatToPaid) {
        this.othersPropertyAndServicesVatToPaid = othersPropertyAndServicesVatToPaid;
    }

    /**
     * Constant 0, like the other boxes that have no field.
     */
    public double getOthersVatToReducVatToPaid() {
        return 0;
    }
}

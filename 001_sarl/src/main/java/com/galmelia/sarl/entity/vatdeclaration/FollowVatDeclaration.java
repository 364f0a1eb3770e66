/*
 * Plain view of a VAT declaration, identified through Identifiable by its id. It holds the period
 * dates, the declaration type, the rate, turnover (ca), the credit, refund, report, down payment
 * and VAT-to-pay amounts, and a lock flag. The nested Attribute enum gives one constant for each
 * of these fields except id, plus EMPTY, for use wherever an AttributeType is expected. Setters
 * convert boxed numbers and booleans through Tools before storing them in primitive fields.
 */
package com.galmelia.sarl.entity.vatdeclaration;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;

import java.util.Date;

public class FollowVatDeclaration implements Identifiable {

    /**
     * Constant names mirror the fields below, id excepted; keep the two lists aligned when adding
     * a field.
     */
    public static enum Attribute implements AttributeType {

        /**
         * EMPTY has no matching field.
         */
        EMPTY,
        DECLARATION_VAT_TYPE,
        DATE_FROM,
        DATE_TO,
        DATE_EXPIRIE,
        RATE,
        CA,
        CREDIT,
        REFUND,
        DOWN_PAYMENT,
        VAT_TO_PAID,
        LOCK,
        DOWN_PAYMENT_PAID,
        REPORT;
    }
    //<editor-fold defaultstate="collapsed" desc="Var">
    private Long id;
    /**
     * Setters store the Date reference as given, so a caller that later mutates that Date also
     * changes this object.
     */
    private Date dateFrom;
    private Date dateTo;
    private Date dateExpirie;
    /**
     * This stays null until it is set, unlike the VatDeclaration entity, which defaults it to
     * VAT_NORMAL_REAL.
     */
    private DeclarationVatType declarationVatType;

    private double rate = 0.0;
    private double ca = 0.0;
    private double credit = 0.0;
    private double refund = 0.0;
    private double report = 0.0;
    private double downPayment = 0.0;
    private double vatToPaid = 0.0;
    /**
     * Stored as a primitive, while setLock accepts a Boolean and converts it with
     * Tools.getPrimitiveBoolean.
     */
    private boolean lock = false;
    private double downPaymentPaid = 0.0;
    //</editor-fold>

    public double getReport() {
        return report;
    }

    public void setReport(Double report) {
        this.report = Tools.getPrimitiveDouble(report);
    }

    public double getDownPaymentPaid() {
        return downPaymentPaid;
    }

    public void setDownPaymentPaid(Double downPaymentPaid) {
        this.downPaymentPaid = Tools.getPrimitiveDouble(downPaymentPaid);
    }

    public Date getDateExpirie() {
        return dateExpirie;
    }

    public void setDateExpirie(Date dateExpirie) {
        this.dateExpirie = dateExpirie;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(Boolean lock) {
        this.lock = Tools.getPrimitiveBoolean(lock);
    }

    public DeclarationVatType getDeclarationVatType() {
        return declarationVatType;
    }

    public void setDeclarationVatType(DeclarationVatType declarationVatType) {
        this.declarationVatType = declarationVatType;
    }

    public double getCa() {
        return ca;
    }

    public void setCa(Double ca) {
        this.ca = Tools.getPrimitiveDouble(ca);
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = Tools.getPrimitiveDouble(credit);
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(Double downPayment) {
        this.downPayment = Tools.getPrimitiveDouble(downPayment);
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(Double refund) {
        this.refund = Tools.getPrimitiveDouble(refund);
    }

    public double getVatToPaid() {
        return vatToPaid;
    }

    public void setVatToPaid(Double vatToPaid) {
        this.vatToPaid = Tools.getPrimitiveDouble(vatToPaid);
    }

    public double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = Tools.getPrimitiveDouble(rate);
    }

    public Long getId() {
        return id;
    }

    /**
     * The id is a boxed Long and can remain null, unlike the primitive amount fields.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

}

/*
 * Serializable holder of VAT declaration totals, exposed through the Amount interface: down
 * payments, down payments paid, report, VAT to pay, credit and refund. Every total starts at 0.0.
 * Each setter takes a boxed Double and stores the result of Tools.getPrimitiveDouble in a
 * primitive double.
 */
package com.galmelia.sarl.entity.vatdeclaration;

import com.galmelia.core.entity.pagination.Amount;
import com.galmelia.core.entity.tools.Tools;

import java.io.Serializable;

public class AmountVatDeclaration implements Amount, Serializable {

    /**
     * total des acomptes
     */
    private double downPayment = 0.0;

    /**
     * total des acomptes payé
     */
    private double downPaymentPaid = 0.0;

    /**
     * total des report
     */
    private double report = 0.0;

    /**
     * total de la tva à payé.
     */
    private double vatToPaid = 0.0;

    /**
     * total du crédit
     */
    private double credit = 0.0;
    
    /**
     * total du remboursement 
     */
    private double refund = 0.0;

    //<editor-fold defaultstate="collapsed" desc="Getter Setter">
    public double getCredit() {
        return credit;
    }

    /**
     * Credit, refund and vatToPaid are independent fields here, so any balance between them has to
     * be kept by the code that fills this object.
     */
    public void setCredit(Double credit) {
        this.credit = Tools.getPrimitiveDouble(credit);
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(Double refund) {
        this.refund = Tools.getPrimitiveDouble(refund);
    }

    public double getDownPaymentPaid() {
        return downPaymentPaid;
    }

    public void setDownPaymentPaid(Double downPaymentPaid) {
        this.downPaymentPaid = Tools.getPrimitiveDouble(downPaymentPaid);
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(Double downPayment) {
        this.downPayment = Tools.getPrimitiveDouble(downPayment);
    }

    public double getReport() {
        return report;
    }

    public void setReport(Double report) {
        this.report = Tools.getPrimitiveDouble(report);
    }

    public double getVatToPaid() {
        return vatToPaid;
    }

    public void setVatToPaid(Double vatToPaid) {
        this.vatToPaid = Tools.getPrimitiveDouble(vatToPaid);
    }
    //</editor-fold>
}

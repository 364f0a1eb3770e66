package com.galmelia.sarl.entity.vatdeclaration;

import com.galmelia.core.constraints.SizeDouble;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

/**
 * Persisted VAT declaration for one period, covering dateFrom to dateTo. It holds the summary
 * amounts, the per-rate bases and VAT, and the down payments.
 */
@Entity
@Table(name = "VatDeclaration")
public class VatDeclaration implements Persist<VatDeclaration>, Identifiable {

    /**
     * This is declared, but the class does not itself declare Serializable. It serves only if
     * Persist extends it.
     */
    private static final long serialVersionUID = 1L;
    //<editor-fold defaultstate="collapsed" desc="Var">
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Access has no mapping annotation here. cloneDeep deep-copies it, so clones never share one
     * Access instance.
     */
    private Access access;

    /**
     * *
     * Variable obligatoire. CA3 - CASE A1 - La valeur de la case A1 est égale
     * à la valeur de la ligne 16 en régime normal ou à la ligne 13 en régime
     * simplifié de la CA3 de la période précédente.
     *
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vatCollected = 0.0;

    /**
     * ***
     * Variable obligatoire. CA3 - CASE A2 - Report des taxes ayant grevé les
     * investissement (ligne 15 de la CA3 précédente, ne peut être négatif). **
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vatDeductible = 0.0;

    /**
     * Date début de déclaration
     */
    @NotNull
    @Temporal(TemporalType.DATE)
    private Date dateFrom;

    /**
     * Date fin de déclaration.
     */
    @NotNull
    @Temporal(TemporalType.DATE)
    private Date dateTo;

    /**
     * Expirie ie. date max pour faire votre déclaration.
     */
    @NotNull
    @Temporal(TemporalType.DATE)
    private Date dateExpirie;

    /**
     * Fréquence de déclaration mensuel ou trimestriel.
     */
    @Enumerated
    private DeclarationVatType declarationVatType = DeclarationVatType.VAT_NORMAL_REAL;

    /**
     * *
     * Variable obligatoire. Exemple 20%.
     *
     */
    @SizeDouble(min = 0, max = 100)
    @Column(columnDefinition = "double DEFAULT 0")
    private double rate = 0.0;

    /**
     * *
     * Variable obligatoire. B - CA3 : Chiffre d'affaires du mois ou du
     * trimestre précédent.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double ca = 0.0;

    /**
     * *
     * Variable obligatoire. B - CA3 : Acompte versé pour l'êxercice
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double downPaymentPaid = 0.0;

    /**
     * *
     *
     * Variable obligatoire. B - CA3 : Crédit de TVA du mois ou trimestre
     * précédent.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double credit = 0.0;

    /**
     * *
     * Variable non-obligatoire.B - CA3 : Report de Crédit de TVA du mois ou
     * trimestre précédent.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double report = 0.0;

    /**
     * *
     * Variable non-obligatoire.B - CA3 : Report de Crédit de TVA du mois ou
     * trimestre précédent. Important: peuvent être repporté indéfiniment
     * jusqu'à apurement
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double reportOld = 0.0;

    /**
     * *
     *
     * Variable non-obligatoire.B - CA3 : Remboursement du mois ou trimestre
     * précédent.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double refund = 0.0;

    /**
     * *
     * Variable non-obligatoire.B - CA3 : Somme des acomptes(TVA) du mois ou
     * trimestre précédent.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double downPayment = 0.0;

    /**
     * *
     * Variable obligatoire.B - CA3 : Total TVA à payer
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vatToPaid = 0.0;

    /**
     * *
     *
     * Verrou indiquant que les créances et les dettes à cet déclaration
     * existent déjà. *
     */
    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean setup = false;

    /**
     * *
     *
     * Verrou indiquant que les informations soit verrouiller et non modifiable.
     * *
     */
    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean lock = false;

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Var 05 - DEB">
    /**
     * *
     * Variable obligatoire. 01 - Taux normal des opérations taxable
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vat196BaseHt = 0.0;
    /**
     * *
     * Variable obligatoire. 02 - Taux 5.5% des opérations
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vat55BaseHt = 0.0;

    /**
     * *
     * Variable non obligatoire. 03 - Taux 8.5% des opérations
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vat85BaseHt = 0.0;
    /**
     * *
     * Variable non obligatoire. 05 - Taux normal à 2.1% des opérations
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vat21BaseHt = 0.0;
    /**
     * *
     * Calculer
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vat196VatToPaid = 0.0;

    /**
     * *
     * Calculer
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vat55VatToPaid = 0.0;

    /**
     * *
     * Calculer
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vat85VatToPaid = 0.0;

    /**
     * *
     * Calculer
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vat21VatToPaid = 0.0;

    /**
     * *
     * Variable non obligatoire. 08 - acquisition intraCom
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double acquiIntraBaseHt = 0.0;

    /**
     * *
     * Variable non obligatoire. 09 - acquisition intraCom
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double acquiIntraBaseHtVatToPaid = 0.0;

    /**
     * *
     * Variable non obligatoire. 10 - Base régul
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double regulBaseHt = 0.0;

    /**
     * *
     * Variable non obligatoire. 15 - TVA ACQ autre biens et prest
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double vatReducToReversVatToPaid = 0.0;

    /**
     * *
     * Variable non obligatoire. 17 - TVA déductible immo
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double propertyDeductibleVatToPaid = 0.0;

    /**
     * *
     * Variable non obligatoire. 19 - biens et prest Autre TAUX ORMAL 20%
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double othersPropertyAndServicesVatToPaid = 0.0;

    /**
     * *
     * Variable non obligatoire. 20 - biens et prest Autre REDUC
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double othersVatToReducVatToPaid = 0.0;

    /**
     * *
     * Variable non obligatoire. 22
     */
    @Column(columnDefinition = "double DEFAULT 0")
    double refundProVatToPaid = 0.0;

    /**
     * *
     * Variable non obligatoire. N1
     */
    @Column(columnDefinition = "double DEFAULT 0")
    double downPayment1VatToPaid = 0.0;
    /**
     * *
     * Variable non obligatoire. N2
     */
    @Column(columnDefinition = "double DEFAULT 0")
    double downPayment2VatToPaid = 0.0;
    /**
     * *
     * Variable non obligatoire. N2
     */
    @Column(columnDefinition = "double DEFAULT 0")
    double downPayment3VatToPaid = 0.0;
    /**
     * *
     * Variable non obligatoire. N2
     */
    @Column(columnDefinition = "double DEFAULT 0")
    double downPayment4VatToPaid = 0.0;

    /**
     * *
     * Variable non obligatoire. NB01
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double downPayment1 = 0.0;
    /**
     * *
     * Variable non obligatoire. NB01
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double downPayment2 = 0.0;
    /**
     * *
     * Variable non obligatoire. NB01
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double downPayment3 = 0.0;
    /**
     * *
     * Variable non obligatoire. NB01
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double downPayment4 = 0.0;
    ///</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Getter and Setter">
    public double getDownPayment1() {
        return downPayment1;
    }

    /**
     * Every numeric setter here takes a boxed Double and stores Tools.getPrimitiveDouble(value),
     * so a null argument never throws on unboxing.
     */
    public void setDownPayment1(Double downPayment1) {
        this.downPayment1 = Tools.getPrimitiveDouble(downPayment1);
    }

    public double getDownPayment2() {
        return downPayment2;
    }

    public void setDownPayment2(Double downPayment2) {
        this.downPayment2 = Tools.getPrimitiveDouble(downPayment2);
    }

    public double getDownPayment3() {
        return downPayment3;
    }

    public void setDownPayment3(Double downPayment3) {
        this.downPayment3 = Tools.getPrimitiveDouble(downPayment3);
    }

    public double getDownPayment4() {
        return downPayment4;
    }

    public void setDownPayment4(Double downPayment4) {
        this.downPayment4 = Tools.getPrimitiveDouble(downPayment4);
    }

    public double getDownPayment1VatToPaid() {
        return downPayment1VatToPaid;
    }

    public void setDownPayment1VatToPaid(Double downPayment1VatToPaid) {
        this.downPayment1VatToPaid = Tools.getPrimitiveDouble(downPayment1VatToPaid);
    }

    public double getDownPayment2VatToPaid() {
        return downPayment2VatToPaid;
    }

    public void setDownPayment2VatToPaid(Double downPayment2VatToPaid) {
        this.downPayment2VatToPaid = Tools.getPrimitiveDouble(downPayment2VatToPaid);
    }

    public double getDownPayment3VatToPaid() {
        return downPayment3VatToPaid;
    }

    public void setDownPayment3VatToPaid(Double downPayment3VatToPaid) {
        this.downPayment3VatToPaid = Tools.getPrimitiveDouble(downPayment3VatToPaid);
    }

    public double getDownPayment4VatToPaid() {
        return downPayment4VatToPaid;
    }

    public void setDownPayment4VatToPaid(Double downPayment4VatToPaid) {
        this.downPayment4VatToPaid = Tools.getPrimitiveDouble(downPayment4VatToPaid);
    }

    public double getRefundProVatToPaid() {
        return refundProVatToPaid;
    }

    public void setRefundProVatToPaid(Double refundProVatToPaid) {
        this.refundProVatToPaid = Tools.getPrimitiveDouble(refundProVatToPaid);
    }

    public double getOthersPropertyAndServicesVatToPaid() {
        return othersPropertyAndServicesVatToPaid;
    }

    public void setOthersPropertyAndServicesVatToPaid(Double othersPropertyAndServicesVatToPaid) {
        this.othersPropertyAndServicesVatToPaid = Tools.getPrimitiveDouble(othersPropertyAndServicesVatToPaid);
    }

    public double getOthersVatToReducVatToPaid() {
        return othersVatToReducVatToPaid;
    }

    public void setOthersVatToReducVatToPaid(Double othersVatToReducVatToPaid) {
        this.othersVatToReducVatToPaid = Tools.getPrimitiveDouble(othersVatToReducVatToPaid);
    }

    public double getPropertyDeductibleVatToPaid() {
        return propertyDeductibleVatToPaid;
    }

    public void setPropertyDeductibleVatToPaid(Double propertyDeductibleVatToPaid) {
        this.propertyDeductibleVatToPaid = Tools.getPrimitiveDouble(propertyDeductibleVatToPaid);
    }

    public double getRegulBaseHt() {
        return regulBaseHt;
    }

    public void setRegulBaseHt(Double regulBaseHt) {
        this.regulBaseHt = Tools.getPrimitiveDouble(regulBaseHt);
    }

    public double getVatReducToReversVatToPaid() {
        return vatReducToReversVatToPaid;
    }

    public void setVatReducToReversVatToPaid(Double vatReducToReversVatToPaid) {
        this.vatReducToReversVatToPaid = Tools.getPrimitiveDouble(vatReducToReversVatToPaid);
    }

    public double getAcquiIntraBaseHt() {
        return acquiIntraBaseHt;
    }

    public void setAcquiIntraBaseHt(Double acquiIntraBaseHt) {
        this.acquiIntraBaseHt = Tools.getPrimitiveDouble(acquiIntraBaseHt);
    }

    public double getAcquiIntraBaseHtVatToPaid() {
        return acquiIntraBaseHtVatToPaid;
    }

    public void setAcquiIntraBaseHtVatToPaid(Double acquiIntraBaseHtVatToPaid) {
        this.acquiIntraBaseHtVatToPaid = Tools.getPrimitiveDouble(acquiIntraBaseHtVatToPaid);
    }

    public double getVat196BaseHt() {
        return vat196BaseHt;
    }

    public void setVat196BaseHt(Double vat196BaseHt) {
        this.vat196BaseHt = Tools.getPrimitiveDouble(vat196BaseHt);
    }

    public double getVat196VatToPaid() {
        return vat196VatToPaid;
    }

    public void setVat196VatToPaid(Double vat196VatToPaid) {
        this.vat196VatToPaid = Tools.getPrimitiveDouble(vat196VatToPaid);
    }

    public double getVat21BaseHt() {
        return vat21BaseHt;
    }

    public void setVat21BaseHt(Double vat21BaseHt) {
        this.vat21BaseHt = Tools.getPrimitiveDouble(vat21BaseHt);
    }

    public double getVat21VatToPaid() {
        return vat21VatToPaid;
    }

    public void setVat21VatToPaid(Double vat21VatToPaid) {
        this.vat21VatToPaid = Tools.getPrimitiveDouble(vat21VatToPaid);
    }

    public double getVat55BaseHt() {
        return vat55BaseHt;
    }

    public void setVat55BaseHt(Double vat55BaseHt) {
        this.vat55BaseHt = Tools.getPrimitiveDouble(vat55BaseHt);
    }

    public double getVat55VatToPaid() {
        return vat55VatToPaid;
    }

    public void setVat55VatToPaid(Double vat55VatToPaid) {
        this.vat55VatToPaid = Tools.getPrimitiveDouble(vat55VatToPaid);
    }

    public double getVat85BaseHt() {
        return vat85BaseHt;
    }

    public void setVat85BaseHt(Double vat85BaseHt) {
        this.vat85BaseHt = Tools.getPrimitiveDouble(vat85BaseHt);
    }

    public double getVat85VatToPaid() {
        return vat85VatToPaid;
    }

    public void setVat85VatToPaid(Double vat85VatToPaid) {
        this.vat85VatToPaid = Tools.getPrimitiveDouble(vat85VatToPaid);
    }

    public Date getDateExpirie() {
        return dateExpirie;
    }

    public void setDateExpirie(Date dateExpirie) {
        this.dateExpirie = dateExpirie;
    }

    public double getReportOld() {
        return reportOld;
    }

    public void setReportOld(Double reportOld) {
        this.reportOld = Tools.getPrimitiveDouble(reportOld);
    }

    public boolean isLock() {
        return lock;
    }

    /**
     * A null Boolean is converted through getPrimitiveBoolean, not unboxed directly.
     */
    public void setLock(Boolean lock) {
        this.lock = Tools.getPrimitiveBoolean(lock);
    }

    public boolean isSetup() {
        return setup;
    }

    public void setSetup(Boolean setup) {
        this.setup = Tools.getPrimitiveBoolean(setup);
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

    public DeclarationVatType getDeclarationVatType() {
        return declarationVatType;
    }

    public void setDeclarationVatType(DeclarationVatType declarationVatType) {
        this.declarationVatType = declarationVatType;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(Double downPayment) {
        this.downPayment = Tools.getPrimitiveDouble(downPayment);
    }

    public double getDownPaymentPaid() {
        return downPaymentPaid;
    }

    public void setDownPaymentPaid(Double downPaymentPaid) {
        this.downPaymentPaid = Tools.getPrimitiveDouble(downPaymentPaid);
    }

    public double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = Tools.getPrimitiveDouble(rate);
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(Double refund) {
        this.refund = Tools.getPrimitiveDouble(refund);
    }

    public double getReport() {
        return report;
    }

    public void setReport(Double report) {
        this.report = Tools.getPrimitiveDouble(report);
    }

    public double getVatCollected() {
        return vatCollected;
    }

    public void setVatCollected(Double vatCollected) {
        this.vatCollected = Tools.getPrimitiveDouble(vatCollected);
    }

    public double getVatDeductible() {
        return vatDeductible;
    }

    public void setVatDeductible(Double vatDeductible) {
        this.vatDeductible = Tools.getPrimitiveDouble(vatDeductible);
    }

    public double getVatToPaid() {
        return vatToPaid;
    }

    public void setVatToPaid(Double vatToPaid) {
        this.vatToPaid = Tools.getPrimitiveDouble(vatToPaid);
    }

    public Access getAccess() {
        return access;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    //</editor-fold>

    @Override
    public VatDeclaration cloneDeep() {
        // This instance is replaced when super.clone succeeds. It remains only if cloning throws,
        // and in that case the copy has all default values.
        VatDeclaration c = new VatDeclaration();
        /**
         * Les simples attributs.
         */
        try {
            // Object.clone makes a shallow field copy, so every number, flag, date reference and
            // enum is carried over. Date objects are therefore shared with the original.
            c = (VatDeclaration) super.clone();
        } catch (CloneNotSupportedException ex) {
            // The failure is only logged. The caller still receives the blank instance created
            // above.
            Logger.getLogger(VatDeclaration.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Only Access gets a deep copy. With a null access the clone also has null.
        if (access != null) {
            c.setAccess(this.access.cloneDeep());
        }

        /**
         * Reset all ID.
         */
        c.setId(null);

        return c;
    }

}

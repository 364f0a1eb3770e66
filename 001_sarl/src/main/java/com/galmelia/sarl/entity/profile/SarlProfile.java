/*
 * JPA entity that extends AsProfile with the company data a SARL profile needs: first fiscal year
 * date, capital, report amount, NAF code, intra-community VAT number, legal form and responsible
 * person. It also overrides three inherited getters only to attach stricter Bean Validation
 * constraints; the values themselves still come from AsProfile. Numeric setters take a boxed
 * Double and pass it through Tools.getPrimitiveDouble before storing it in a primitive field. The
 * getters return primitive double, so getter and setter types differ.
 */
package com.galmelia.sarl.entity.profile;

import com.galmelia.as.entity.profile.AsProfile;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.sarl.entity.profile.model.SarlLegalFormType;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Entity
public class SarlProfile extends AsProfile {

    @NotNull
    @Temporal(TemporalType.DATE)
    private Date dateFirstExercice;
    /**
     * The column default of 0 covers rows inserted without this column, and the Java initializer
     * gives new objects the same 0.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double capital = 0;
    @Column(columnDefinition = "double DEFAULT 0")
    private double report = 0;
    /**
     * Validation rejects NAF values longer than 15 characters.
     */
    @Size(max = 15)
    private String naf;
    /**
     * N° TVA Intracommunautaire *
     */
    @Size(max = 20)
    private String vatIntra;

    /**
     * Formes juridique de la SARL *
     */
    @Enumerated
    private SarlLegalFormType sarlLegalFormType = SarlLegalFormType.EMPTY;
    /**
     * Validation rejects values longer than 50 characters.
     */
    @Size(max = 50)
    private String responsible;

    public SarlProfile() {
    }

    public String getResponsible() {
        return responsible;
    }

    public void setResponsible(String responsible) {
        this.responsible = responsible;
    }

    //<editor-fold defaultstate="collapsed" desc="@Override">
    @Override
    @NotNull
    public Date getDateFirstInvoice() {
        // The value is returned unchanged from AsProfile; the override exists so that @NotNull
        // applies to this property on SARL profiles.
        return super.getDateFirstInvoice();
    }

    @Override
    @NotNull
    public Date getDateCreation() {
        return super.getDateCreation();
    }

    /**
     * Denomination must be 3 to 50 characters long, so "AB" fails validation and "ABC" passes.
     */
    @Override
    @Size(min = 3, max = 50)
    public String getDenomination() {
        return super.getDenomination();
    }
    //</editor-fold>

    public SarlLegalFormType getSarlLegalFormType() {
        return sarlLegalFormType;
    }

    public void setSarlLegalFormType(SarlLegalFormType sarlLegalFormType) {
        this.sarlLegalFormType = sarlLegalFormType;
    }

    public double getCapital() {
        return capital;
    }

    public void setCapital(Double capital) {
        this.capital = Tools.getPrimitiveDouble(capital);
    }

    public String getNaf() {
        return naf;
    }

    public void setNaf(String naf) {
        this.naf = naf;
    }

    public double getReport() {
        return report;
    }

    public void setReport(Double report) {
        this.report = Tools.getPrimitiveDouble(report);
    }

    public String getVatIntra() {
        return vatIntra;
    }

    public void setVatIntra(String vatIntra) {
        this.vatIntra = vatIntra;
    }

    public Date getDateFirstExercice() {
        return dateFirstExercice;
    }

    public void setDateFirstExercice(Date dateFirstExercice) {
        this.dateFirstExercice = dateFirstExercice;
    }

}

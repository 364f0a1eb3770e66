/*
 * JPA entity for one line of an expenditure. It holds the amount before tax and the total amount,
 * a required Nature, an optional Category, SubCategory and Vat, a VAT kind and an optional
 * CurrentImmobilization. It implements InvoiceDetail, so code that handles expenditure and income
 * lines alike goes through the shared getters and setters. vatType and currentImmobilization are
 * extras that only this line carries. Both enums are mapped by @Enumerated with no type, so they
 * are stored by ordinal, and reordering VatType values changes the meaning of saved rows.
 */
package com.galmelia.home.entity.expenditure;

import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.journalvat.model.VatType;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.vat.Vat;

import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * Ligne d'une dépense.
 */
@Entity
@Table(name = "ExpenditureDetail")
public class ExpenditureDetail implements InvoiceDetail {

    /**
     * Fixed version for Java serialization, which the class needs because InvoiceDetail extends
     * Serializable.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Le montant hors taxes
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double amountHt = 0;

    /**
     * Total amount of the line. The column default and the field initializer both give 0, so rows
     * inserted without the column and new objects start at 0.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double amountTotal = 0;

    @ManyToOne
    @NotNull
    private Nature nature;

    @ManyToOne
    private Category category;

    @ManyToOne
    private SubCategory subCategory;

    /**
     * Le taux de TVA, null sans TVA
     */
    @ManyToOne
    private Vat vat;

    /**
     * IMMO pour l'achat d'une immobilisation
     */
    @Enumerated
    private VatType vatType = VatType.NORMAL;

    /**
     * Optional link to an immobilization. No code in this class ties it to vatType, so the caller
     * keeps the two consistent.
     */
    @ManyToOne
    private CurrentImmobilization currentImmobilization;

    /**
     * No-argument constructor that JPA needs. Fields start at their initializers: both amounts at
     * 0 and vatType at NORMAL.
     */
    public ExpenditureDetail() {
    }

    public Long getId() {
        return id;
    }

    public double getAmountHt() {
        return amountHt;
    }

    public void setAmountHt(Double amountHt) {
        // The interface takes a boxed Double while the field is a primitive double, so the value
        // goes through Tools.getPrimitiveDouble before it is stored.
        this.amountHt = Tools.getPrimitiveDouble(amountHt);
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(Double amountTotal) {
        // Same conversion as setAmountHt, for the total.
        this.amountTotal = Tools.getPrimitiveDouble(amountTotal);
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(SubCategory subCategory) {
        this.subCategory = subCategory;
    }

    public Vat getVat() {
        return vat;
    }

    public void setVat(Vat vat) {
        this.vat = vat;
    }

    public VatType getVatType() {
        return vatType;
    }

    public void setVatType(VatType vatType) {
        this.vatType = vatType;
    }

    public CurrentImmobilization getCurrentImmobilization() {
        return currentImmobilization;
    }

    public void setCurrentImmobilization(CurrentImmobilization currentImmobilization) {
        this.currentImmobilization = currentImmobilization;
    }
}

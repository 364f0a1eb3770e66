/*
 * JPA entity for one line of an income. It holds the amount before tax, the total amount, a
 * required Nature and an optional Category, SubCategory and Vat. It implements InvoiceDetail, the
 * same contract as ExpenditureDetail, but has no VAT kind and no immobilization link. Its table
 * holds the income_id column that Income maps for its one-to-many.
 */
package com.galmelia.home.entity.income;

import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.vat.Vat;

import com.galmelia.home.entity.invoicedetail.InvoiceDetail;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

/**
 * A line of an income.
 */
@Entity
@Table(name = "IncomeDetail")
public class IncomeDetail implements InvoiceDetail {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Both amounts are primitive doubles and cannot be null. The column definitions give 0 to rows
     * inserted without these columns.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double amountHt = 0;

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
     * Optional VAT rate of the line; it may stay null.
     */
    @ManyToOne
    private Vat vat;

    public double getAmountHt() {
        return amountHt;
    }

    public void setAmountHt(Double amountHt) {
        // Unboxes through Tools.getPrimitiveDouble because the field is a primitive while
        // InvoiceDetail declares a Double parameter.
        this.amountHt = Tools.getPrimitiveDouble(amountHt);
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(Double amountTotal) {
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
}

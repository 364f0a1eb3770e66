package com.galmelia.home.entity.expenditure;

import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.SubCategory;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Ligne d'une dépense.
 */
@Entity
@Table(name = "ExpenditureDetail")
public class ExpenditureDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    @Column(columnDefinition = "double DEFAULT 0")
    private double amountTotal = 0;

    @ManyToOne
    private Nature nature;

    @ManyToOne
    private Category category;

    @ManyToOne
    private SubCategory subCategory;

    public ExpenditureDetail() {
    }

    public Long getId() {
        return id;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public Nature getNature() {
        return nature;
    }

    public Category getCategory() {
        return category;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }
}

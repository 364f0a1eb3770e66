/*
 * JPA entity for a country's VAT rate, with three LanguageEntity relations (country, designation,
 * label) and a numeric rate. Each relation cascades every operation, so persisting, merging or
 * removing a Vat does the same to its three LanguageEntity rows. The rate is a primitive double
 * that starts at 0 and is declared with a 0 default in the column definition.
 */
package com.galmelia.home.entity.vat;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.language.LanguageEntity;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Taux de TVA d'un pays.
 */
@Entity
@Table(name = "Vat")
public class Vat implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    /**
     * With CascadeType.ALL, removing this Vat also removes its country LanguageEntity, so that
     * entity must not be shared with another owner. The same holds for designation and entitled.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private LanguageEntity country;

    @OneToOne(cascade = CascadeType.ALL)
    private LanguageEntity designation;

    @OneToOne(cascade = CascadeType.ALL)
    private LanguageEntity entitled;

    /**
     * columnDefinition only takes effect when the schema is generated from this mapping. Rows
     * written through the entity always carry the field's own value.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double rate = 0;

    public Vat() {
    }

    public Long getId() {
        return id;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public LanguageEntity getCountry() {
        return country;
    }

    public void setCountry(LanguageEntity country) {
        this.country = country;
    }

    public LanguageEntity getDesignation() {
        return designation;
    }

    public void setDesignation(LanguageEntity designation) {
        this.designation = designation;
    }

    public LanguageEntity getEntitled() {
        return entitled;
    }

    public void setEntitled(LanguageEntity entitled) {
        this.entitled = entitled;
    }

    public double getRate() {
        return rate;
    }

    /**
     * Takes a boxed Double and converts it through Tools.getPrimitiveDouble so the field stays
     * primitive. What a null argument becomes is up to that helper.
     */
    public void setRate(Double rate) {
        this.rate = Tools.getPrimitiveDouble(rate);
    }
}

/*
 * JPA entity for a sub-category placed under a Category. It carries an owner Access, an accountant
 * number and two labels held through cascaded one-to-one links to Language and LanguageEntity.
 * Invoice lines may reference it next to their category, and nothing in this class checks that the
 * two agree.
 */
package com.galmelia.home.entity.subcategory;

import com.galmelia.core.entity.Access;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.language.Language;
import com.galmelia.home.entity.language.LanguageEntity;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Sous-catégorie d'une catégorie.
 */
@Entity
@Table(name = "SubCategory")
public class SubCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @ManyToOne
    private Category category;

    /**
     * With cascade ALL, persisting, merging or removing the sub-category applies to its Language
     * row as well.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private Language locale;

    @OneToOne(cascade = CascadeType.ALL)
    private LanguageEntity localeSecond;

    /**
     * Boxed Integer, so the accountant number may be null.
     */
    private Integer nAccountant;

    public SubCategory() {
    }

    public Long getId() {
        return id;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Language getLocale() {
        return locale;
    }

    public void setLocale(Language locale) {
        this.locale = locale;
    }

    public LanguageEntity getLocaleSecond() {
        return localeSecond;
    }

    public void setLocaleSecond(LanguageEntity localeSecond) {
        this.localeSecond = localeSecond;
    }

    public void setnAccountant(Integer nAccountant) {
        this.nAccountant = nAccountant;
    }
}

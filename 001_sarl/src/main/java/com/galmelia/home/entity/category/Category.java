/*
 * Persistent category attached to a Nature. It links a Language entity and a second LanguageEntity
 * for its wording, embeds an owner Access and holds nAccountant.
 */
package com.galmelia.home.entity.category;

import com.galmelia.core.entity.Access;
import com.galmelia.home.entity.nature.Nature;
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
 * Catégorie d'une nature.
 */
@Entity
@Table(name = "Category")
public class Category implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    /**
     * Many categories can point to one Nature. There is no cascade, so removing a category leaves
     * its nature in place.
     */
    @ManyToOne
    private Nature nature;

    /**
     * CascadeType.ALL saves, merges and removes this Language row along with the category.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private Language locale;

    /**
     * The second LanguageEntity gets the same cascade, so it also follows the category's life
     * cycle.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private LanguageEntity localeSecond;

    /**
     * A boxed Integer, so it stays null when no value is given.
     */
    private Integer nAccountant;

    public Category() {
    }

    public Long getId() {
        return id;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public Nature getNature() {
        return nature;
    }

    public void setNature(Nature nature) {
        this.nature = nature;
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

/*
 * JPA entity that classifies a line of income or expenditure. It holds the section of the books it
 * belongs to (PartType), an unmargined flag, an accountant number, an owner Access and two labels,
 * each held through a one-to-one link. ExpenditureDetail and IncomeDetail each require one nature.
 * The labels cascade every operation, so they are saved and deleted together with the nature.
 */
package com.galmelia.home.entity.nature;

import com.galmelia.core.entity.Access;
import com.galmelia.home.entity.language.Language;
import com.galmelia.home.entity.language.LanguageEntity;
import com.galmelia.home.entity.model.PartType;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Nature d'une recette ou d'une dépense.
 */
@Entity
@Table(name = "Nature")
public class Nature implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    @Enumerated
    private PartType partType;

    /**
     * Starts false for a new nature.
     */
    private boolean unmargined = false;

    /**
     * With cascade ALL, persisting, merging or removing the nature does the same to its Language
     * row.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private Language locale;

    /**
     * Second label, a LanguageEntity with translations only, cascaded the same way.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private LanguageEntity localeSecond;

    /**
     * Boxed Integer, so the accountant number may be null.
     */
    private Integer nAccountant;

    public Nature() {
    }

    public Long getId() {
        return id;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public void setUnmargined(boolean unmargined) {
        this.unmargined = unmargined;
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

/*
 * JPA entity holding only the French and English translations of a label, with no entered text and
 * no locale lookup. Nature and SubCategory reference it as their second label through
 * localeSecond.
 */
package com.galmelia.home.entity.language;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Traductions française et anglaise d'un libellé.
 */
@Entity
@Table(name = "LanguageEntity")
public class LanguageEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Named after Locale.getLanguage(), as the queries read them.
     */
    private String entitledfr;

    /**
     * English translation, set through setEntitledEn.
     */
    private String entitleden;

    /**
     * No-argument constructor needed by JPA. Both translations start null.
     */
    public LanguageEntity() {
    }

    public void setEntitledFr(String entitledFr) {
        this.entitledfr = entitledFr;
    }

    public void setEntitledEn(String entitledEn) {
        this.entitleden = entitledEn;
    }
}

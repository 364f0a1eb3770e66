/*
 * JPA entity with the same fields and locale lookup as Language. It adds a setter for the entered
 * text and cloneDeep, which builds an unsaved copy carrying the same three labels.
 */
package com.galmelia.home.entity.language;

import java.io.Serializable;
import java.util.Locale;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Libellé saisi et ses traductions française et anglaise.
 */
@Entity
@Table(name = "LanguageEntity1")
public class LanguageEntity1 implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * The label as entered, readable and settable apart from the translations.
     */
    private String entitled;

    /**
     * Named after Locale.getLanguage(), as the queries read them.
     */
    private String entitledfr;

    private String entitleden;

    public LanguageEntity1() {
    }

    public String getEntitled() {
        return entitled;
    }

    public void setEntitled(String entitled) {
        this.entitled = entitled;
    }

    public String getEntitled(Locale locale) {
        // Matches on the language code alone, so any French locale gets entitledfr and all others
        // get entitleden. A null locale throws NullPointerException.
        if (Locale.FRENCH.getLanguage().equals(locale.getLanguage())) {
            return entitledfr;
        }
        return entitleden;
    }

    public void setEntitledFr(String entitledFr) {
        this.entitledfr = entitledFr;
    }

    public void setEntitledEn(String entitledEn) {
        this.entitleden = entitledEn;
    }

    /**
     * A new row with the same labels.
     */
    public LanguageEntity1 cloneDeep() {
        // The copy leaves id null, so persisting it inserts a new row instead of updating this
        // one. Strings are immutable, so sharing them between the two objects is enough.
        final LanguageEntity1 c = new LanguageEntity1();
        c.setEntitled(entitled);
        c.setEntitledFr(entitledfr);
        c.setEntitledEn(entitleden);
        return c;
    }
}

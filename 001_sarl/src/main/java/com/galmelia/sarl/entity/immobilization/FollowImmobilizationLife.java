package com.galmelia.sarl.entity.immobilization;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;

/**
 * L'objet FollowImmobilizationLife représente les paramètres de durée d'immobilisation
 *
 */
public class FollowImmobilizationLife implements Identifiable {

    /**
     * {@code serialVersionUID} pour la sérialisation.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Plain bean mirroring ImmobilizationLife, but with the designation held as flat strings
     * instead of a linked language entity, and with no validation annotations.
     */
    private Long id;
    private String designation;
    /**
     * Kept apart from designation so a caller can hold a default label beside the one shown; the
     * two are never synchronised here.
     */
    private String designationDefault;

    public enum Attribute implements AttributeType {

        /**
         * EMPTY is a member of the attribute list like the others; this class gives it no special
         * handling.
         */
        EMPTY,
        DESIGNATION,
        YEAR_TO,
        YEAR_FROM;
    }

    /* ANNEE limite supérieure */
    private double yearTo = 0;
    /* ANNEE limite inférieure */
    private double yearFrom = 0;
    /* TRUE si une immobilisation chargé par défaut peut être modifiée par l'utilisateur */
    private boolean changeable = false;

    /**
     * Constructeur par défaut conforme au standard JavaBeans.
     */
    public FollowImmobilizationLife() {
    }

    /**
     * l'immobilisation par défaut peut étre modifié
     *
     * @return
     */
    public boolean isChangeable() {
        return changeable;
    }

    /**
     * Modifie l'indicateur modification autorisée
     *
     * @param changeable
     */
    public void setChangeable(Boolean changeable) {
        // A null Boolean becomes a primitive through Tools.getPrimitiveBoolean, so the flag is
        // never null here.
        this.changeable = Tools.getPrimitiveBoolean(changeable);

    }

    /**
     * Renvoie l'identifiant désignation.
     *
     * @return le code désignation
     */
    public String getDesignation() {
        return this.designation;
    }

    /**
     * Modifie l'identifiant désignation.
     *
     * @param designation à définir
     */
    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDesignationDefault() {
        return designationDefault;
    }

    public void setDesignationDefault(String designationDefault) {
        this.designationDefault = designationDefault;
    }

    /**
     * Renvoie l'année limite de la période de 'amortissement'
     *
     * @return année depuis l'année de référence
     */
    public double getYearFrom() {
        return this.yearFrom;
    }

    /**
     * Modifie l'année limite de la période de 'amortissement'
     *
     * @param yearFrom l'année depuis l'année de référence
     */
    public void setYearFrom(Double yearFrom) {
        // Null input is converted by Tools.getPrimitiveDouble instead of failing on unboxing; the
        // bounds 1 to 30 checked on the entity are not applied in this bean.
        this.yearFrom = Tools.getPrimitiveDouble(yearFrom);
    }

    /**
     * Renvoie l'année limite de la période de 'amortissement'
     *
     * @return année limite de la période actuelle
     */
    public double getYearTo() {
        return this.yearTo;
    }

    /**
     * Modifie l'année limite de la période de 'amortissement'
     *
     * @param yearTo l'année limite de la période actuelle
     */
    public void setYearTo(Double yearTo) {
        // Same null handling as setYearFrom; nothing checks that yearTo is at least yearFrom.
        this.yearTo = Tools.getPrimitiveDouble(yearTo);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}

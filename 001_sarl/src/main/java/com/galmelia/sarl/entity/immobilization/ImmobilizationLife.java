package com.galmelia.sarl.entity.immobilization;

import com.galmelia.core.constraints.SizeDouble;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.Persist;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.home.entity.language.LanguageEntity1;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.Valid;

/**
 * L'objet ImmobilizationLife représente les paramètres de durée d'immobilisation
 *
 */
@Entity
@Table(name = "ImmobilizationLife")
public class ImmobilizationLife implements Persist<ImmobilizationLife>, Identifiable {

    /**
     * {@code serialVersionUID} pour la sérialisation.
     */
    private static final long serialVersionUID = 1L;
    /**
     * AUTO leaves generation to the provider; cloneDeep clears this id so a saved copy is a new
     * row.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;
    /**
     * Has no mapping annotation, so the persistence provider maps it by default rules.
     */
    private Access access;
    /* ANNEE limite supérieure */

    @SizeDouble(min = 1, max = 30)
    @Column(columnDefinition = "double DEFAULT 0")
    private double yearTo = 0;
    /* ANNEE limite inférieure */

    @SizeDouble(min = 1, max = 30)
    @Column(columnDefinition = "double DEFAULT 0")
    private double yearFrom = 0;

    /**
     * Chemin de la désignation dans la table des désignations
     */
    @OneToOne(cascade = CascadeType.ALL)
    @Valid
    private LanguageEntity1 designation;
    
    /* TRUE si une immobilisation chargé par défaut peut être modifiée par l'utilisateur */
    @Column(columnDefinition = "boolean DEFAULT false")
    private boolean changeable = false;

    /**
     * Constructeur par défaut conforme au standard JavaBeans.
     */
    public ImmobilizationLife() {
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
    public void setChangeable(boolean changeable) {
        // Takes a primitive, unlike FollowImmobilizationLife, so no null conversion is needed.
        this.changeable = changeable;
    }

    /**
     * Renvoie le {@code LanguageEntity1 designation}.
     *
     * @return la designation
     */
    public LanguageEntity1 getDesignation() {
        return this.designation;
    }

    /**
     * Modifie le {@code LanguageEntity1 designation}.
     *
     * @param designation à définir
     */
    public void setDesignation(LanguageEntity1 designation) {
        this.designation = designation;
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
        // Null becomes a primitive through Tools.getPrimitiveDouble; the 1 to 30 bound is checked
        // only on validation, not here.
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
        // Same null handling as setYearFrom; no check keeps yearTo at or above yearFrom.
        this.yearTo = Tools.getPrimitiveDouble(yearTo);
    }

    @Override
    public Access getAccess() {
        return access;
    }

    @Override
    public void setAccess(Access access) {
        this.access = access;
    }

    /**
     * {@inheritDoc} .
     */
    @Override
    public Long getId() {
        return this.id;
    }

    /**
     * {@inheritDoc} .
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * {@inheritDoc} .
     */
    @Override
    public ImmobilizationLife cloneDeep() {

        ImmobilizationLife c = new ImmobilizationLife();

        try {
            // Shallow clone; the cascaded designation is copied below.
            c = (ImmobilizationLife) this.clone();

        } catch (CloneNotSupportedException ex) {
            // On failure the error is only logged and the empty instance from above is returned.
            Logger.getLogger(ImmobilizationLife.class.getName()).log(Level.SEVERE, null, ex);
        }

        if (this.access != null) {
            // Access is copied so that changes to the copy's access do not reach the original.
            c.setAccess(this.access.cloneDeep());
        }
        if (this.designation != null) {
            // The copy gets a designation of its own, so saving, editing or deleting it leaves the
            // original's alone.
            c.setDesignation(this.designation.cloneDeep());
        }

        // Réinitialise l'identifiant de la copie
        c.setId(null);

        return c;
    }

}

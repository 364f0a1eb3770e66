/*
 * Records one row of the depreciation journal as a persistent entity: the amount charged for one
 * immobilization over the period from dateBeginning to dateEnd. Its fields are written through
 * setters.
 */
package com.galmelia.ae.entity.journalimmo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Ligne du journal des amortissements : la dotation d'une immobilisation sur un exercice.
 */
@Entity
public class JournalImmo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Holds the plain id of the immobilization rather than a mapped relation, so rows are linked
     * to it only by this value.
     */
    private Long idImmo;

    /**
     * Both dates are mapped as DATE, so any time of day is dropped when stored.
     */
    @Temporal(TemporalType.DATE)
    private Date dateBeginning;

    @Temporal(TemporalType.DATE)
    private Date dateEnd;

    /**
     * A primitive, so it reads 0 until set and can never be null.
     */
    private double amount = 0;

    public JournalImmo() {
    }

    public void setIdImmo(Long idImmo) {
        this.idImmo = idImmo;
    }

    public void setDateBeginning(Date dateBeginning) {
        this.dateBeginning = dateBeginning;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}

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

    private Long idImmo;

    @Temporal(TemporalType.DATE)
    private Date dateBeginning;

    @Temporal(TemporalType.DATE)
    private Date dateEnd;

    private double amount = 0;

    public JournalImmo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdImmo() {
        return idImmo;
    }

    public void setIdImmo(Long idImmo) {
        this.idImmo = idImmo;
    }

    public Date getDateBeginning() {
        return dateBeginning;
    }

    public void setDateBeginning(Date dateBeginning) {
        this.dateBeginning = dateBeginning;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}

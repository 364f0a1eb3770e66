/*
 * Serializable pair of a beginning date and an end date, filled by the two-argument constructor or
 * by the setters.
 */
package com.galmelia.core.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Période entre deux dates.
 */
public class Period implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date dateBeginning;

    private Date dateEnd;

    public Period() {
    }

    /**
     * Stores the dates as given. The beginning is not compared with the end, and the Date objects
     * are shared with the caller.
     */
    public Period(Date dateBeginning, Date dateEnd) {
        this.dateBeginning = dateBeginning;
        this.dateEnd = dateEnd;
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
}

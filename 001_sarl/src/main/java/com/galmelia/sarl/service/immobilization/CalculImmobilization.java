/*
 * Plain serializable holder for an asset's depreciation end date, its rate in percent and its
 * degressive coefficient, filled by ToolsImmobilization.calculateImmobilization.
 */
package com.galmelia.sarl.service.immobilization;

import java.io.Serializable;
import java.util.Date;

public class CalculImmobilization implements Serializable {

	private Date dateEnd;
	private double rate;
	/**
	 * Set to 0.0 for every type other than DEGRESSIVE.
	 */
	private double coef;

	public Date getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(final Date dateEnd) {
		this.dateEnd = dateEnd;
	}

	public double getCoef() {
		return coef;
	}

	public void setCoef(final double coef) {
		this.coef = coef;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(final double rate) {
		this.rate = rate;
	}
}

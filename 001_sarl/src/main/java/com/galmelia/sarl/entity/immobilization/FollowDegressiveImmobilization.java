/*
 * Holds the figures of one exercise in a degressive depreciation schedule as a plain serializable
 * bean: amounts, counts, rates with a coefficient, a day count and the exercise period. No method
 * computes or checks anything. Each setter stores its argument as given and each getter returns
 * it, so the code that fills the object must keep the figures consistent with one another.
 */
package com.galmelia.sarl.entity.immobilization;

import com.galmelia.core.entity.Period;

import java.io.Serializable;

public class FollowDegressiveImmobilization implements Serializable {

    /**
     * Serializing an instance also serializes this Period, which therefore has to be serializable
     * itself. The setter keeps the caller's instance rather than a copy, so later changes to that
     * Period show through here.
     */
    private Period periodExercice;
    private double amountBeginExercice;
    /**
     * Both depreciation counts are doubles, so fractional counts are accepted. Nothing ties the
     * remaining count to the total count.
     */
    private double nbTotalDepreciation;
    private double nbLeftDepreciation;
    private double rateLinear;
    private double coef;
    private double rateDegressive;
    /**
     * This is the only integer field. Every double starts at 0 and periodExercice at null until
     * its setter runs.
     */
    private int nbDaysExercice;
    private double amountAnnuityDepreciation;
    private double amountCumulatedDepreciation;
    private double amountEndExercice;

    public FollowDegressiveImmobilization() {
    }

    public double getAmountAnnuityDepreciation() {
        return amountAnnuityDepreciation;
    }

    public void setAmountAnnuityDepreciation(
            double amountAnnuityDepreciation) {
        this.amountAnnuityDepreciation = amountAnnuityDepreciation;
    }

    public double getAmountBeginExercice() {
        return amountBeginExercice;
    }

    public void setAmountBeginExercice(double amountBeginExercice) {
        this.amountBeginExercice = amountBeginExercice;
    }

    public double getAmountCumulatedDepreciation() {
        return amountCumulatedDepreciation;
    }

    public void setAmountCumulatedDepreciation(
            double amountCumulatedDepreciation) {
        this.amountCumulatedDepreciation = amountCumulatedDepreciation;
    }

    public double getAmountEndExercice() {
        return amountEndExercice;
    }

    public void setAmountEndExercice(double amountEndExercice) {
        this.amountEndExercice = amountEndExercice;
    }

    public double getCoef() {
        return coef;
    }

    public void setCoef(double coef) {
        this.coef = coef;
    }

    public int getNbDaysExercice() {
        return nbDaysExercice;
    }

    public void setNbDaysExercice(int nbDaysExercice) {
        this.nbDaysExercice = nbDaysExercice;
    }

    public double getNbLeftDepreciation() {
        return nbLeftDepreciation;
    }

    public void setNbLeftDepreciation(double nbLeftDepreciation) {
        this.nbLeftDepreciation = nbLeftDepreciation;
    }

    public double getNbTotalDepreciation() {
        return nbTotalDepreciation;
    }

    public void setNbTotalDepreciation(double nbTotalDepreciation) {
        this.nbTotalDepreciation = nbTotalDepreciation;
    }

    public Period getPeriodExercice() {
        return periodExercice;
    }

    public void setPeriodExercice(Period periodExercice) {
        this.periodExercice = periodExercice;
    }

    public double getRateDegressive() {
        return rateDegressive;
    }

    public void setRateDegressive(double rateDegressive) {
        this.rateDegressive = rateDegressive;
    }

    public double getRateLinear() {
        return rateLinear;
    }

    public void setRateLinear(double rateLinear) {
        this.rateLinear = rateLinear;
    }
}

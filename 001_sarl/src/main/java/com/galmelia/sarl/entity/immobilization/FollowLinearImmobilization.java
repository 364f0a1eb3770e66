/*
 * Holds the figures of one exercise in a linear depreciation schedule as a plain serializable
 * bean: amounts, a life and a rate, a day count and the exercise period. Each setter stores its
 * argument as given and each getter returns it. Nothing derives the rate from the life or the
 * closing amount from the others, so the caller keeps them consistent.
 */
package com.galmelia.sarl.entity.immobilization;

import com.galmelia.core.entity.Period;

import java.io.Serializable;

public class FollowLinearImmobilization implements Serializable {

    /**
     * Serializing an instance also serializes this Period, which must itself be serializable. It
     * is held by reference, not copied.
     */
    private Period periodExercice;
    private double amountBeginExercice;
    /**
     * Life and rate are independent doubles that start at 0, and nothing here rejects zero or
     * negative values.
     */
    private double life;
    private double rate;
    private int nbDaysExercice;
    private double amountAnnuityDepreciation;
    private double amountCumulatedDepreciation;
    private double amountEndExercice;

    public FollowLinearImmobilization() {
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

    public double getLife() {
        return life;
    }

    public void setLife(double life) {
        this.life = life;
    }

    public int getNbDaysExercice() {
        return nbDaysExercice;
    }

    public void setNbDaysExercice(int nbDaysExercice) {
        this.nbDaysExercice = nbDaysExercice;
    }

    public Period getPeriodExercice() {
        return periodExercice;
    }

    public void setPeriodExercice(Period periodExercice) {
        this.periodExercice = periodExercice;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}

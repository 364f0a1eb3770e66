/*
 * Holds the total for a page of current immobilizations, overriding the Amount defaults so a real
 * value is kept.
 */
package com.galmelia.home.entity.currentimmobilization;

import com.galmelia.core.entity.pagination.Amount;
import com.galmelia.core.entity.tools.Tools;
import java.io.Serializable;

/**
 * The amount spent on a current immobilization.
 */
public class AmountCurrentImmobilization implements Amount, Serializable {

    private static final long serialVersionUID = 1L;
    private double amount;

    @Override
    public double getAmount() {
        return amount;
    }

    @Override
    public void setAmount(Double amount) {
        // A null total is stored as 0 through Tools.getPrimitiveDouble, so getAmount then returns
        // 0.
        this.amount = Tools.getPrimitiveDouble(amount);
    }
}

package com.galmelia.sarl.entity.immobilization;

import com.galmelia.core.entity.pagination.Amount;
import com.galmelia.core.entity.tools.Tools;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * L'objet AmountImmobilization hérite des caractéristiques de Amount. Il le redéfinit pour les besoins des montants des
 * Immobilisations
 */
public class AmountImmobilization implements Amount, Serializable {

    /**
     * The column default of 0 matches the field initializer, so rows written without this column
     * read back as a zero amount.
     */
    @Column(columnDefinition = "double DEFAULT 0")
    private double amount = 0;

    public AmountImmobilization() {
    }

    @Override
    public double getAmount() {
        return amount;
    }

    @Override
    public void setAmount(Double amount) {
        // A null amount is turned into a primitive by Tools.getPrimitiveDouble, so the field never
        // holds null and the getter never unboxes one.
        this.amount = Tools.getPrimitiveDouble(amount);
    }
}

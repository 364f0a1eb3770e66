/*
 * Row of the immobilization list, not annotated as an entity: product label and brand, a date
 * range, life, rate, cost amount and part type. The numeric fields are primitive doubles that
 * start at 0. Their setters take boxed Doubles and convert them through Tools.getPrimitiveDouble.
 * The nested Attribute enum names the row's sortable or filterable columns as AttributeType
 * constants.
 */
package com.galmelia.sarl.entity.immobilization;

import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.tools.Tools;
import com.galmelia.sarl.entity.immobilization.model.ImmobilizationPartType;

import java.util.Date;

/**
 * Ligne de la liste des immobilisations ; amount porte le coût de l'immobilisation.
 */
public class FollowImmobilization implements Identifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Implements the pagination package's AttributeType. EMPTY is declared first, so it has
     * ordinal 0 and the column constants follow in declaration order.
     */
    public static enum Attribute implements AttributeType {

        EMPTY,
        PRODUCT,
        DATE_FROM,
        DATE_TO,
        LIFE,
        RATE,
        AMOUNT,
        IMMOBILIZATION_PART_TYPE;
    }

    private Long id;
    private String productEntitled;
    private String productBrand;
    private Date dateFrom;
    private Date dateTo;
    /**
     * Because these start at 0, a row built without calling the setters reports zero life, rate
     * and amount rather than failing.
     */
    private double life = 0;
    private double rate = 0;
    private double amount = 0;
    private ImmobilizationPartType immobilizationPartType;

    public FollowImmobilization() {
    }

    /**
     * Id accessors required by Identifiable, which lets the list code handle this row like the
     * other list rows.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getProductEntitled() {
        return productEntitled;
    }

    public void setProductEntitled(String productEntitled) {
        this.productEntitled = productEntitled;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public double getLife() {
        return life;
    }

    /**
     * Life, rate and amount setters take Double so a boxed value can be passed in. The conversion
     * to the primitive field, including any null handling, is left to Tools.getPrimitiveDouble.
     */
    public void setLife(Double life) {
        this.life = Tools.getPrimitiveDouble(life);
    }

    public double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = Tools.getPrimitiveDouble(rate);
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = Tools.getPrimitiveDouble(amount);
    }

    public ImmobilizationPartType getImmobilizationPartType() {
        return immobilizationPartType;
    }

    public void setImmobilizationPartType(ImmobilizationPartType immobilizationPartType) {
        this.immobilizationPartType = immobilizationPartType;
    }
}

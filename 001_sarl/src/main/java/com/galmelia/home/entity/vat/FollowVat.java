/*
 * Row of the VAT rate list, not annotated as an entity: an id supplied through Identifiable, a
 * label and a primitive double rate, so an unset rate reads as 0, not null.
 */
package com.galmelia.home.entity.vat;

import com.galmelia.core.entity.Identifiable;

/**
 * A row of the VAT rate list.
 */
public class FollowVat implements Identifiable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String entitled;
    private double rate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntitled() {
        return entitled;
    }

    public void setEntitled(String entitled) {
        this.entitled = entitled;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}

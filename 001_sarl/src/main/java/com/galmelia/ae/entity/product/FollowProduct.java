/*
 * Light row of the product list that carries only the id, label and brand of a product instead of
 * the full entity. Implementing Identifiable lets list code read and set its id.
 */
package com.galmelia.ae.entity.product;

import com.galmelia.core.entity.Identifiable;

/**
 * A row of the product list.
 */
public class FollowProduct implements Identifiable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String entitled;
    private String brand;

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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}

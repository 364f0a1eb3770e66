/*
 * Persistent product stored in the Product table, with a generated id, a label (entitled), a brand
 * and an embedded owner Access.
 */
package com.galmelia.ae.entity.product;

import com.galmelia.core.entity.Access;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Produit : désignation et marque.
 */
@Entity
@Table(name = "Product")
public class Product implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * AUTO generation leaves the id null until the entity is persisted. There is no setter, so
     * only the provider assigns it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Access is embeddable, so its owner id is stored as a column of the Product row.
     */
    private Access access;

    private String entitled;

    private String brand;

    public Long getId() {
        return id;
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

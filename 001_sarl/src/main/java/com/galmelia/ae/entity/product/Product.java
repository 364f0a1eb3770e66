package com.galmelia.ae.entity.product;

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

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private String entitled;

    private String brand;

    public Long getId() {
        return id;
    }

    public String getEntitled() {
        return entitled;
    }

    public String getBrand() {
        return brand;
    }
}

/*
 * Persisted theme record holding a generated id, an access value and a label (entitled). Only the
 * label can be set from outside, while the id is left to the persistence provider.
 */
package com.galmelia.home.entity.theme;

import com.galmelia.core.entity.Access;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A theme the expenditures and incomes are grouped by.
 */
@Entity
@Table(name = "Theme")
public class Theme implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * AUTO lets the JPA provider choose how ids are generated, and the id stays null until the
     * entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    private String entitled;

    public Long getId() {
        return id;
    }

    public String getEntitled() {
        return entitled;
    }

    public void setEntitled(String entitled) {
        this.entitled = entitled;
    }
}

/*
 * Persistent current immobilization in the CurrentImmobilization table, with a generated id, an
 * embedded owner Access and a label.
 */
package com.galmelia.home.entity.currentimmobilization;

import com.galmelia.core.entity.Access;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Immobilisation en cours.
 */
@Entity
@Table(name = "CurrentImmobilization")
public class CurrentImmobilization implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * AUTO generation leaves the id null until the entity is persisted. There is no setter, so
     * only the provider assigns it.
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

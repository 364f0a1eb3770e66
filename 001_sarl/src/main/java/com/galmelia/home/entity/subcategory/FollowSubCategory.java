/*
 * Flat list row for a sub-category: its id, label and default label, filled through setters. It
 * implements Identifiable.
 */
package com.galmelia.home.entity.subcategory;

import com.galmelia.core.entity.Identifiable;

/**
 * A row of the sub-category list.
 */
public class FollowSubCategory implements Identifiable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String entitled;
    /**
     * Second label kept beside entitled; the class stores both without choosing.
     */
    private String entitledDefault;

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

    public String getEntitledDefault() {
        return entitledDefault;
    }

    public void setEntitledDefault(String entitledDefault) {
        this.entitledDefault = entitledDefault;
    }
}

/*
 * Row of the tier list, not annotated as an entity, carrying an id, a tier name and a city that
 * can all be set. The id accessors are the ones the Identifiable interface asks for.
 */
package com.galmelia.home.entity.tier;

import com.galmelia.core.entity.Identifiable;

/**
 * A row of the tier list.
 */
public class FollowTier implements Identifiable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String tierName;
    private String city;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

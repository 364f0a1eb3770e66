/*
 * List row for a current immobilization carrying just its id and label. Implementing Identifiable
 * lets list code read and set the id without the full entity.
 */
package com.galmelia.home.entity.currentimmobilization;

import com.galmelia.core.entity.Identifiable;

/**
 * A row of the current immobilization list.
 */
public class FollowCurrentImmobilization implements Identifiable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String entitled;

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
}

package com.galmelia.home.entity.theme;

import java.io.Serializable;

/**
 * A theme the expenditures and incomes are grouped by.
 */
public class Theme implements Serializable {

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

/*
 * Embeddable owner marker holding an owner id, which cloneDeep copies into a new instance.
 */
package com.galmelia.core.entity;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Propriétaire d'une ligne.
 */
@Embeddable
public class Access implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private Long idOwner;

    public Access() {
    }

    public Long getIdOwner() {
        return idOwner;
    }

    public void setIdOwner(Long idOwner) {
        this.idOwner = idOwner;
    }

    /**
     * Builds a separate Access with the same owner id, so the copy can be changed without touching
     * the original.
     */
    public Access cloneDeep() {
        final Access c = new Access();
        c.setIdOwner(idOwner);
        return c;
    }
}

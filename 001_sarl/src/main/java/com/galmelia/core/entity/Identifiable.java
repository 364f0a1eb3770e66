package com.galmelia.core.entity;

import java.io.Serializable;

/**
 * Objet portant un identifiant.
 */
public interface Identifiable extends Serializable {

    /**
     * Serializable through the interface, so every row can be serialized with its id.
     */
    Long getId();

    void setId(Long id);
}

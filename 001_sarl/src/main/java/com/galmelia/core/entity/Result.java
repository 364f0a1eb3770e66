package com.galmelia.core.entity;

import java.io.Serializable;

/**
 * Résultat d'un ajout ou d'une mise à jour : l'entité enregistrée.
 */
public class Result implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Typed Object, so callers cast it back to the entity class they saved.
     */
    private Object result;

    public Result(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}

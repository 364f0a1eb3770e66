/*
 * Contract for saved entities: an id, an owning Access, and cloneDeep, which returns a full copy
 * typed as T.
 */
package com.galmelia.core.entity;

import java.io.Serializable;

/**
 * Entité persistée, copiable par cloneDeep.
 */
public interface Persist<T> extends Serializable, Cloneable {

    Long getId();

    void setId(Long id);

    Access getAccess();

    void setAccess(Access access);

    T cloneDeep();
}

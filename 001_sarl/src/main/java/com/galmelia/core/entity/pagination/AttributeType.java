package com.galmelia.core.entity.pagination;

import java.io.Serializable;

/**
 * Colonne de tri d'une liste paginée.
 */
public interface AttributeType extends Serializable {
}

package com.galmelia.core.service;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.List;

/**
 * Recherche paginée des lignes de suivi.
 */
public interface FollowDao<F> {

    /**
     * The meaning and order of objects is defined by each implementation.
     */
    List<F> search(Paginator paginator, Object... objects) throws ErrorException;
}

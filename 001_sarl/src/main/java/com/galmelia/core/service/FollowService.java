package com.galmelia.core.service;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.List;

/**
 * Service de suivi : F est la ligne de la liste, T l'entité.
 */
public interface FollowService<F, T> {

    List<F> search(Paginator paginator, Object... objects) throws ErrorException;

    /**
     * Loads the full entity T behind a list row F.
     */
    T get(F follow) throws ErrorException;

    /**
     * Removes by row, so callers need only what the list holds.
     */
    void remove(F follow) throws ErrorException;
}

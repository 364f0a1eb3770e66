package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.FollowDao;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;

import java.util.List;
import java.util.Locale;

/**
 * Interface des methodes de recherche de {@link FollowImmobilizationLife} sur la gestion des durees de vie des
 * elements d'immobilisations.
 *
 */
public interface FollowImmobilizationLifeDao extends FollowDao<FollowImmobilizationLife> {

    /**
     * Searches Immos In NcsEntry.
     *
     * @param paginator
     *            The paginator.
     * @param search
     *            The search string.
     * @param locale
     *            The locale.
     * @return The list of {@link FollowImmobilizationLife}.
     *
     * @throws ErrorException
     *             If an error occurs.
     */
    List<FollowImmobilizationLife> searchInNcsEntry(Paginator paginator, String search, Locale locale)
	    throws ErrorException;

}

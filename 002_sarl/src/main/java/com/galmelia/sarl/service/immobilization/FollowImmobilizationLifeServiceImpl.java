/*
 * Service for the lifetime-range follow-up list: it picks which DAO query to run from the access
 * mode. It also supplies AbstractFollowService with new ImmobilizationLife instances, the persist
 * service and the DAO, all shared instances from ImmobilizationFactory.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

import java.util.List;
import java.util.Locale;

/**
 * Implementation du service {@link FollowImmobilizationLifeService}.
 *
 */
public class FollowImmobilizationLifeServiceImpl
	extends AbstractFollowService<FollowImmobilizationLife, ImmobilizationLife> 
	implements FollowImmobilizationLifeService {

    /**
     * Constructeur protected.
     */
    FollowImmobilizationLifeServiceImpl() {
	super();
    }

    /**
     * The arguments are positional, as in the DAO. ELEMENT_USE routes to searchInNcsEntry, which
     * lists lives used by immobilizations. Every other mode is repacked with the same three values
     * and passed to the DAO search. When objects is null the mode stays EMPTY and search and
     * locale stay null. A null mode inside the array returns null instead of a list.
     */
    public List<FollowImmobilizationLife> search(Paginator paginator, Object... objects) throws ErrorException {
	String search = null;
	Locale locale = null;
	AccessModeType accessModeType = AccessModeType.EMPTY;

	if (objects != null) {
	    search = (String) objects[0];
	    accessModeType = (AccessModeType) objects[1];
	    locale = (Locale) objects[2];
	}

	if (accessModeType != null) {

	    switch (accessModeType) {
	    case ELEMENT_USE:
		return ImmobilizationFactory.getFollowImmobilizationLifeDao().searchInNcsEntry(paginator, search,
			locale);
	    default:
		return ImmobilizationFactory.getFollowImmobilizationLifeDao().search(paginator, 
			new Object[] {search, accessModeType, locale});
	    }
	}

	return null;
    }

    /**
     * Returns a fresh, unsaved entity each call.
     */
    @Override
    public ImmobilizationLife getInstance() {
	return new ImmobilizationLife();
    }

    public PersistService<ImmobilizationLife> getPersistService() {
	return ImmobilizationFactory.getImmobilizationLifeService();
    }

    public FollowDao<FollowImmobilizationLife> getFollowDao() {
	return ImmobilizationFactory.getFollowImmobilizationLifeDao();
    }

}

/*
 * Follow service for natures. The overrides give AbstractFollowService a new Nature, the Nature
 * persist service and the FollowNature DAO, both shared instances from NatureFactory.
 */
package com.galmelia.home.service.nature;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.nature.FollowNature;

/**
 * Implementation du service {@link FollowNatureService}.
 */
public class FollowNatureServiceImpl extends AbstractFollowService<FollowNature, Nature>
		implements FollowNatureService {

	/**
	 * Package-private; NatureFactory holds the single instance it creates.
	 */
	FollowNatureServiceImpl() {
		super();
	}

	@Override
	public Nature getInstance() {
		return new Nature();
	}

	@Override
	public PersistService<Nature> getPersistService() {
		return NatureFactory.getNatureService();
	}

	@Override
	public FollowDao<FollowNature> getFollowDao() {
		return NatureFactory.getFollowNatureDao();
	}
}

/*
 * Follow service for tiers: its overrides give the generic base a new Tier, the shared tier
 * persist service and the tier search DAO, each looked up in TierFactory when called.
 */
package com.galmelia.home.service.tier;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.entity.tier.FollowTier;

/**
 * Implementation du service {@link FollowTierService}.
 */
public class FollowTierServiceImpl extends AbstractFollowService<FollowTier, Tier>
		implements FollowTierService {

	/**
	 * Package-private; TierFactory builds the shared instance.
	 */
	FollowTierServiceImpl() {
		super();
	}

	@Override
	public Tier getInstance() {
		return new Tier();
	}

	@Override
	public PersistService<Tier> getPersistService() {
		return TierFactory.getTierService();
	}

	@Override
	public FollowDao<FollowTier> getFollowDao() {
		return TierFactory.getFollowTierDao();
	}
}

package com.galmelia.home.service.tier;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

/**
 * The list of the tiers.
 */
public interface FollowTierService extends FollowService<FollowTier, Tier> {
}

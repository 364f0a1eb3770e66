package com.galmelia.home.service.tier;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.tier.FollowTier;

/**
 * Recherche des {@link FollowTier}.
 */
public interface FollowTierDao extends FollowDao<FollowTier> {

}

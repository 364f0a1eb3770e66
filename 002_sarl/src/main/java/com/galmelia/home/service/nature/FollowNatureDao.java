package com.galmelia.home.service.nature;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.nature.FollowNature;

/**
 * Recherche des {@link FollowNature}.
 */
public interface FollowNatureDao extends FollowDao<FollowNature> {

}

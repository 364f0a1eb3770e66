package com.galmelia.home.service.category;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.category.FollowCategory;

/**
 * Recherche des {@link FollowCategory}.
 */
public interface FollowCategoryDao extends FollowDao<FollowCategory> {

}

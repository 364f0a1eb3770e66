package com.galmelia.home.service.subcategory;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.subcategory.FollowSubCategory;

/**
 * Recherche des {@link FollowSubCategory}.
 */
public interface FollowSubCategoryDao extends FollowDao<FollowSubCategory> {

}

package com.galmelia.home.service.subcategory;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;

/**
 * The list of the sub-categories.
 */
public interface FollowSubCategoryService extends FollowService<FollowSubCategory, SubCategory> {
}

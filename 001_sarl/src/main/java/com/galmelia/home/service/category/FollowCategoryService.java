package com.galmelia.home.service.category;

import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;

/**
 * The list of the categories.
 */
public interface FollowCategoryService extends FollowService<FollowCategory, Category> {
}

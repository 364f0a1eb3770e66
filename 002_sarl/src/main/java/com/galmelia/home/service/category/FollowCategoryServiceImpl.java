/*
 * Plugs Category into the generic follow service. The overrides give AbstractFollowService three
 * things: a new empty Category, the Category persist service and the FollowCategory DAO. The last
 * two are the shared instances held by CategoryFactory.
 */
package com.galmelia.home.service.category;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;

/**
 * Implementation du service {@link FollowCategoryService}.
 */
public class FollowCategoryServiceImpl extends AbstractFollowService<FollowCategory, Category>
		implements FollowCategoryService {

	/**
	 * Package-private, so only code in this package can create the service.
	 */
	FollowCategoryServiceImpl() {
		super();
	}

	@Override
	public Category getInstance() {
		return new Category();
	}

	@Override
	public PersistService<Category> getPersistService() {
		return CategoryFactory.getCategoryService();
	}

	@Override
	public FollowDao<FollowCategory> getFollowDao() {
		return CategoryFactory.getFollowCategoryDao();
	}
}

/*
 * Follow service for sub-categories. AbstractFollowService gets a new SubCategory, the SubCategory
 * persist service and the FollowSubCategory DAO, both shared instances from SubCategoryFactory.
 */
package com.galmelia.home.service.subcategory;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.subcategory.SubCategory;
import com.galmelia.home.entity.subcategory.FollowSubCategory;

/**
 * Implementation du service {@link FollowSubCategoryService}.
 */
public class FollowSubCategoryServiceImpl extends AbstractFollowService<FollowSubCategory, SubCategory>
		implements FollowSubCategoryService {

	/**
	 * Package-private; SubCategoryFactory holds the one instance it creates.
	 */
	FollowSubCategoryServiceImpl() {
		super();
	}

	@Override
	public SubCategory getInstance() {
		return new SubCategory();
	}

	@Override
	public PersistService<SubCategory> getPersistService() {
		return SubCategoryFactory.getSubCategoryService();
	}

	@Override
	public FollowDao<FollowSubCategory> getFollowDao() {
		return SubCategoryFactory.getFollowSubCategoryDao();
	}
}

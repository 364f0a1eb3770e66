/*
 * Holds one shared category persist service, one follow service and one follow DAO, created at
 * class initialization in field order. SrmiInitializer registers only the follow service for
 * remote calls, after setting NatureStrategy for Category.
 */
package com.galmelia.home.service.category;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.category.Category;

/**
 * Usine fournissant l'acces aux implementations de services pour Category.
 */
public class CategoryFactory {

	/**
	 * An empty anonymous subclass, since the base class is abstract: the generic validation and
	 * persistence of Category.
	 */
	private static PersistService<Category> theCategoryService = new AbstractPersistService<Category>(Category.class) {
	};

	public static PersistService<Category> getCategoryService() {
		return theCategoryService;
	}

	private static FollowCategoryService theFollowCategoryService = new FollowCategoryServiceImpl();

	public static FollowCategoryService getFollowCategoryService() {
		return theFollowCategoryService;
	}

	private static FollowCategoryDao theFollowCategoryDao = new FollowCategoryHibernateImpl();

	public static FollowCategoryDao getFollowCategoryDao() {
		return theFollowCategoryDao;
	}
}

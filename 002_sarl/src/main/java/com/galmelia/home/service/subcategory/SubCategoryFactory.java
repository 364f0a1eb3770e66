/*
 * Holds the shared SubCategory persist service, follow service and follow DAO, created once at
 * class initialization and returned as they are by the getters. The follow service reaches the
 * other two through these getters.
 */
package com.galmelia.home.service.subcategory;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.subcategory.SubCategory;

/**
 * Usine fournissant l'acces aux implementations de services pour SubCategory.
 */
public class SubCategoryFactory {

	/**
	 * An anonymous subclass of the generic AbstractPersistService, so SubCategory needs no service
	 * class of its own.
	 */
	private static PersistService<SubCategory> theSubCategoryService = new AbstractPersistService<SubCategory>(SubCategory.class) {
	};

	public static PersistService<SubCategory> getSubCategoryService() {
		return theSubCategoryService;
	}

	private static FollowSubCategoryService theFollowSubCategoryService = new FollowSubCategoryServiceImpl();

	public static FollowSubCategoryService getFollowSubCategoryService() {
		return theFollowSubCategoryService;
	}

	private static FollowSubCategoryDao theFollowSubCategoryDao = new FollowSubCategoryHibernateImpl();

	public static FollowSubCategoryDao getFollowSubCategoryDao() {
		return theFollowSubCategoryDao;
	}
}

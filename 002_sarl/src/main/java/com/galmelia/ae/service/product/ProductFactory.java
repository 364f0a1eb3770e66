/*
 * Holds one shared product persist service, one follow service and one follow DAO, created at
 * class initialization in field order. SrmiInitializer registers the first two for remote calls,
 * and the follow service reaches the others through these getters when called.
 */
package com.galmelia.ae.service.product;

/**
 * Usine fournissant l'acces aux implementations de services pour Product.
 */
public class ProductFactory {

	private static ProductService theProductService = new ProductServiceImpl();

	public static ProductService getProductService() {
		return theProductService;
	}

	private static FollowProductService theFollowProductService = new FollowProductServiceImpl();

	public static FollowProductService getFollowProductService() {
		return theFollowProductService;
	}

	private static FollowProductDao theFollowProductDao = new FollowProductHibernateImpl();

	public static FollowProductDao getFollowProductDao() {
		return theFollowProductDao;
	}
}

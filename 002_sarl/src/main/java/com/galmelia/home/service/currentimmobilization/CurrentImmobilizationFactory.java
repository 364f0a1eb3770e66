/*
 * Holds one shared instance each of the current immobilization persist service, its follow service
 * and its Hibernate follow DAO. Each is created once when the class is initialized and returned
 * unchanged by every getter. The follow service reaches the other two through these getters.
 */
package com.galmelia.home.service.currentimmobilization;

/**
 * Usine fournissant l'acces aux implementations de services pour CurrentImmobilization.
 */
public class CurrentImmobilizationFactory {

	private static CurrentImmobilizationService theCurrentImmobilizationService = new CurrentImmobilizationServiceImpl();

	public static CurrentImmobilizationService getCurrentImmobilizationService() {
		return theCurrentImmobilizationService;
	}

	private static FollowCurrentImmobilizationService theFollowCurrentImmobilizationService = new FollowCurrentImmobilizationServiceImpl();

	public static FollowCurrentImmobilizationService getFollowCurrentImmobilizationService() {
		return theFollowCurrentImmobilizationService;
	}

	private static FollowCurrentImmobilizationDao theFollowCurrentImmobilizationDao = new FollowCurrentImmobilizationHibernateImpl();

	public static FollowCurrentImmobilizationDao getFollowCurrentImmobilizationDao() {
		return theFollowCurrentImmobilizationDao;
	}
}

package com.galmelia.sarl.service.immobilization;

/**
 * Usine fournissant l'acces aux implementations de services pour Immobilization.
 *
 */
public class ImmobilizationFactory {

    // ImmobilizationLife

    /**
     * The immobilizationLife service.
     */
    private static ImmobilizationLifeService theImmobilizationLifeService = new ImmobilizationLifeServiceImpl();

    /**
     * Gets the immobilizationLife service.
     * 
     * @return The immobilizationLife service.
     */
    public static ImmobilizationLifeService getImmobilizationLifeService() {
	// Each getter returns the same static instance created at class load, shared by all callers.
	return theImmobilizationLifeService;
    }

    /**
     * The followImmobilizationLife service.
     */
    private static FollowImmobilizationLifeService theFollowImmobilizationLifeService
	= new FollowImmobilizationLifeServiceImpl();

    /**
     * Gets the followImmobilizationLife service.
     * 
     * @return The followImmobilizationLife service.
     */
    public static FollowImmobilizationLifeService getFollowImmobilizationLifeService() {
	// Shared instance; it delegates searches to the life DAO obtained from this factory.
	return theFollowImmobilizationLifeService;
    }

    /**
     * The followImmobilizationLife dao.
     */
    private static FollowImmobilizationLifeDao theFollowImmobilizationLifeDao
	= new FollowImmobilizationLifeHibernateImpl();

    /**
     * Gets the followImmobilizationLife dao.
     * 
     * @return The followImmobilizationLife dao.
     */
    public static FollowImmobilizationLifeDao getFollowImmobilizationLifeDao() {
	// The life service reaches this DAO through the factory, so replacing it here changes the
	// search used by that service.
	return theFollowImmobilizationLifeDao;
    }

    // Immobilization

    /**
     * The immobilization service.
     */
    private static ImmobilizationService theImmobilizationService = new ImmobilizationServiceImpl();

    /**
     * Gets the immobilization service.
     * 
     * @return The immobilization service.
     */
    public static ImmobilizationService getImmobilizationService() {
	// Shared instance; add, update and remove on it also rewrite journal entries.
	return theImmobilizationService;
    }

    /**
     * The followImmobilization service.
     */
    private static FollowImmobilizationService theFollowImmobilizationService = new FollowImmobilizationServiceImpl();

    /**
     * Gets the followImmobilization service.
     * 
     * @return The followImmobilization service.
     */
    public static FollowImmobilizationService getFollowImmobilizationService() {
	return theFollowImmobilizationService;
    }

    /**
     * The followImmobilization dao.
     */
    private static FollowImmobilizationDao theFollowImmobilizationDao = new FollowImmobilizationHibernateImpl();

    /**
     * Gets the followImmobilization dao.
     * 
     * @return The followImmobilization dao.
     */
    public static FollowImmobilizationDao getFollowImmobilizationDao() {
	// Shared instance used by the follow service for immobilization searches.
	return theFollowImmobilizationDao;
    }
}

/*
 * Holds the eagerly created tier services and the tier search DAO, and returns the same instance
 * from each getter every time.
 */
package com.galmelia.home.service.tier;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.tier.Tier;

/**
 * Usine fournissant l'acces aux implementations de services pour Tier.
 */
public class TierFactory {

	/**
	 * The empty braces make an anonymous subclass, so the generic persist base serves Tier with no
	 * dedicated class.
	 */
	private static PersistService<Tier> theTierService = new AbstractPersistService<Tier>(Tier.class) {
	};

	public static PersistService<Tier> getTierService() {
		return theTierService;
	}

	private static FollowTierService theFollowTierService = new FollowTierServiceImpl();

	public static FollowTierService getFollowTierService() {
		return theFollowTierService;
	}

	private static FollowTierDao theFollowTierDao = new FollowTierHibernateImpl();

	public static FollowTierDao getFollowTierDao() {
		return theFollowTierDao;
	}
}

/*
 * Holds the shared Nature persist service, nature follow service and nature follow DAO. Each is
 * created once at class initialization and returned by its getter.
 */
package com.galmelia.home.service.nature;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.nature.Nature;

/**
 * Usine fournissant l'acces aux implementations de services pour Nature.
 */
public class NatureFactory {

	/**
	 * The empty braces make an anonymous subclass, so the generic AbstractPersistService serves
	 * Nature with no service class of its own.
	 */
	private static PersistService<Nature> theNatureService = new AbstractPersistService<Nature>(Nature.class) {
	};

	public static PersistService<Nature> getNatureService() {
		return theNatureService;
	}

	private static FollowNatureService theFollowNatureService = new FollowNatureServiceImpl();

	public static FollowNatureService getFollowNatureService() {
		return theFollowNatureService;
	}

	private static FollowNatureDao theFollowNatureDao = new FollowNatureHibernateImpl();

	public static FollowNatureDao getFollowNatureDao() {
		return theFollowNatureDao;
	}
}

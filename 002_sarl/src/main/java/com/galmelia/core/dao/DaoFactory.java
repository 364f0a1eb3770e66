package com.galmelia.core.dao;

/**
 * Holds the one DAO service of the server.
 */
public class DaoFactory {

	/**
	 * The DaoService constructor is package-private, so code outside the package sees only this
	 * instance.
	 */
	private static final DaoService theDaoService = new DaoService();

	public static DaoService getDaoService() {
		return theDaoService;
	}
}

package com.galmelia.core.init;

/**
 * Fills an empty database: first the galmelia users and accounts, then the client data they own.
 */
public interface PopulateDatabase {

	/**
	 * Called before populateDatabaseClient, with no user set in SecurityContext.
	 */
	void populateDatabaseGalmelia();

	void populateDatabaseClient();
}

package com.galmelia.core.init;

/**
 * Gives the server what fills its database on first start.
 */
public interface Initializer {

	/**
	 * Asked for only when the user table is empty at start.
	 */
	PopulateDatabase getPopulateDatabase();
}

package com.galmelia.core.dao;

import org.hibernate.Criteria;

/**
 * Restricts the rows of a class that the current user reads.
 */
public interface AccessStrategy {

	/**
	 * Called on each new criteria of the class, while the user of the call is in SecurityContext.
	 */
	void apply(Criteria criteria);
}

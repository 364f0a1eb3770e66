/*
 * Narrows any criteria through its access.idOwner path, so the queried entity must expose that
 * path.
 */
package com.galmelia.home.service.nature;

import com.galmelia.core.dao.AccessStrategy;
import com.galmelia.core.entity.account.Role;
import com.galmelia.core.entity.user.User;
import com.galmelia.core.security.SecurityContext;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;

/**
 * Access rule of reference data: a user reads his own rows and those of the manager.
 */
public class NatureStrategy implements AccessStrategy {

	@Override
	public void apply(Criteria criteria) {
		// Subquery of the ids of every MANAGER user; the database tests the owner against it with
		// an IN, whatever the number of managers.
		DetachedCriteria managers = DetachedCriteria.forClass(User.class)
				.add(Restrictions.eq("role", Role.MANAGER))
				.setProjection(Projections.property("id"));
		// The current user id is read from SecurityContext on each call, so one strategy instance
		// follows whoever is calling.
		criteria.add(Restrictions.or(Restrictions.eq("access.idOwner", SecurityContext.getUserId()),
				Subqueries.propertyIn("access.idOwner", managers)));
	}
}

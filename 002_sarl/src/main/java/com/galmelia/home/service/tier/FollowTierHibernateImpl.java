/*
 * Searches tiers page by page for follow lists. It restricts Tier rows by the search text on the
 * tier name, sorts them by name and projects each into a FollowTier holding only the id, the name
 * and the city.
 */
package com.galmelia.home.service.tier;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.tier.FollowTier;
import com.galmelia.home.entity.tier.Tier;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.transform.Transformers;

/**
 * Implementation de l'interface de recherche des {@link FollowTier}.
 */
public class FollowTierHibernateImpl implements FollowTierDao {

	/**
	 * The varargs, when present: search text, the element handed and the Locale, both unused.
	 */
	@Override
	public List<FollowTier> search(Paginator paginator, Object... objects) throws ErrorException {
		String search = "";
		// A null varargs array leaves the search text empty; otherwise the first element is cast
		// to String.
		if (objects != null) {
			search = (String) objects[0];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(Tier.class);
		Tools.proccessSearchRestriction(criteria, search, null,
				new String[]{"this.tierName"});

		List<Order> orders = new ArrayList<Order>();
		orders.add(Order.asc("this.tierName"));

		ProjectionList proList = Projections.projectionList();
		// Transformers.aliasToBean fills FollowTier through these aliases, so each alias must
		// match a FollowTier property: id, tierName, city.
		proList.add(Projections.property("this.id"), "id");
		proList.add(Projections.property("this.tierName"), "tierName");
		// The city is read through the tier's address path, so that path must be mapped on Tier.
		proList.add(Projections.property("this.address.city"), "city");

		return Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowTier.class));
	}
}

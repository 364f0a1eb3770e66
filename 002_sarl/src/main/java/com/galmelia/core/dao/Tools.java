package com.galmelia.core.dao;

import com.galmelia.core.entity.pagination.Amount;
import com.galmelia.core.entity.pagination.AttributeType;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.ResultTransformer;
import org.hibernate.transform.Transformers;

/**
 * Criteria helpers of the follow DAOs: sorting, paging and searching.
 */
public class Tools {

	/**
	 * Adds the order on the property when the paginator sorts by the attribute.
	 */
	public static void setOrders(Paginator paginator, List<Order> orders, AttributeType attribute, String property) {
		// attribute must not be null. A paginator with no sort attribute adds no order.
		if (paginator != null && attribute.equals(paginator.getAttribute())) {
			orders.add(paginator.isAscending() ? Order.asc(property) : Order.desc(property));
		}
	}

	public static <T> List<T> getPaginableList(Paginator paginator, Criteria criteria, ProjectionList projection,
			List<Order> orders, ResultTransformer transformer) {
		return getPaginableList(paginator, criteria, projection, orders, transformer, null);
	}

	/**
	 * The page of rows the paginator asks for, projected and transformed, carrying the totals.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getPaginableList(Paginator paginator, Criteria criteria, ProjectionList projection,
			List<Order> orders, ResultTransformer transformer, Amount amount) {
		// With a null paginator, every matching row is returned.
		criteria.setProjection(projection);
		criteria.setResultTransformer(transformer);
		for (Order order : orders) {
			criteria.addOrder(order);
		}
		if (paginator != null) {
			// setFirstResult counts from zero: first 20 and size 10 give rows 21 to 30.
			criteria.setFirstResult(paginator.getFirst());
			criteria.setMaxResults(paginator.getSize());
		}
		// amount may be null, as the five-argument overload passes it.
		return new PaginableList<T>(criteria.list(), amount);
	}

	/**
	 * Keeps the rows where one of the properties contains the search text, the case ignored; a
	 * blank search keeps every row. The match mode defaults to anywhere.
	 */
	public static void proccessSearchRestriction(Criteria criteria, String search, MatchMode matchMode,
			String[] properties) {
		// The trimmed text is matched; with ANYWHERE, " tv " becomes %tv%, in any case.
		if (search != null && !search.trim().isEmpty()) {
			Disjunction disjunction = Restrictions.disjunction();
			for (String property : properties) {
				disjunction.add(Restrictions.ilike(property, search.trim(),
						matchMode == null ? MatchMode.ANYWHERE : matchMode));
			}
			criteria.add(disjunction);
		}
	}

	/**
	 * The page of rows of a class with a localized label (alias "locale"): id, entitled in the
	 * language of the locale and entitledDefault, searched on both labels and sorted on the first.
	 */
	public static <T> List<T> getEntitledList(Paginator paginator, Criteria criteria, String search, Locale locale,
			Class<T> followClass) {
		// A fr locale gives the property locale.entitledfr.
		String entitled = "locale.entitled" + locale.getLanguage();
		// A left join keeps rows that have no locale row, with null labels.
		criteria.createAlias("this.locale", "locale", Criteria.LEFT_JOIN);
		// locale must not be null, since getLanguage is called on it.
		proccessSearchRestriction(criteria, search, null, new String[]{entitled, "locale.entitled"});

		List<Order> orders = new ArrayList<Order>();
		// Sorted on the localized label only; the paginator's sort attribute is not applied here.
		orders.add(Order.asc(entitled));

		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.property("this.id"), "id");
		proList.add(Projections.property(entitled), "entitled");
		proList.add(Projections.property("locale.entitled"), "entitledDefault");

		// aliasToBean needs setters on followClass for id, entitled and entitledDefault.
		return getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(followClass));
	}

	/**
	 * The page of rows of the criteria: id and each property under its own name, searched on all
	 * the properties and sorted on the first.
	 */
	public static <T> List<T> getSearchedList(Paginator paginator, Criteria criteria, String search,
			Class<T> followClass, String... properties) {
		// properties must not be empty, because paths[0] is the sort key.
		String[] paths = new String[properties.length];
		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.property("this.id"), "id");
		for (int i = 0; i < properties.length; i++) {
			// entitled becomes this.entitled and is projected back under the name entitled.
			paths[i] = "this." + properties[i];
			proList.add(Projections.property(paths[i]), properties[i]);
		}
		proccessSearchRestriction(criteria, search, null, paths);

		List<Order> orders = new ArrayList<Order>();
		orders.add(Order.asc(paths[0]));

		// aliasToBean needs setters on followClass for id and for each property.
		return getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(followClass));
	}
}

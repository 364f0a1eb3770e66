/*
 * Searches VAT rates page by page for follow lists. Rows are joined to their label and filtered by
 * the search text on the label column of the chosen language. They are ordered by id and projected
 * into FollowVat beans holding the id, the localized label and the rate.
 */
package com.galmelia.home.service.vat;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.vat.FollowVat;
import com.galmelia.home.entity.vat.Vat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.transform.Transformers;

/**
 * Implementation de l'interface de recherche des {@link FollowVat}.
 */
public class FollowVatHibernateImpl implements FollowVatDao {

	/**
	 * The varargs, when present: search text, the element handed (unused), Locale.
	 */
	@Override
	public List<FollowVat> search(Paginator paginator, Object... objects) throws ErrorException {
		String search = "";
		// The default locale applies when the varargs are null or the third element is null; when
		// varargs are given, index 2 is read, so the array needs at least three elements.
		Locale locale = Locale.getDefault();
		if (objects != null) {
			search = (String) objects[0];
			locale = objects[2] == null ? locale : (Locale) objects[2];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(Vat.class);
		// A left join keeps VAT rows that have no label; their projected label is then null.
		criteria.createAlias("this.entitled", "entitled", Criteria.LEFT_JOIN);
		// The column name ends with the language code, for example Locale.FRENCH gives
		// entitled.entitledfr, and the same column is projected below.
		Tools.proccessSearchRestriction(criteria, search, null,
				new String[]{"entitled.entitled" + locale.getLanguage()});

		List<Order> orders = new ArrayList<Order>();
		orders.add(Order.asc("this.id"));

		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.property("this.id"), "id");
		proList.add(Projections.property("entitled.entitled" + locale.getLanguage()), "entitled");
		proList.add(Projections.property("this.rate"), "rate");

		return Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowVat.class));
	}
}

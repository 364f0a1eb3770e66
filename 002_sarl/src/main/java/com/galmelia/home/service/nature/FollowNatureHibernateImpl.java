package com.galmelia.home.service.nature;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

/**
 * Implementation de l'interface de recherche des {@link FollowNature}.
 */
public class FollowNatureHibernateImpl implements FollowNatureDao {

	/**
	 * The varargs, when present: search text, the element handed (a PartType keeps its natures),
	 * Locale.
	 */
	@Override
	public List<FollowNature> search(Paginator paginator, Object... objects) throws ErrorException {
		String search = "";
		Object parent = null;
		Locale locale = Locale.getDefault();
		if (objects != null) {
			search = (String) objects[0];
			parent = objects[1];
			locale = objects[2] == null ? locale : (Locale) objects[2];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(Nature.class);
		criteria.createAlias("this.locale", "locale", Criteria.LEFT_JOIN);
		Tools.proccessSearchRestriction(criteria, search, null,
				new String[]{"locale.entitled" + locale.getLanguage(), "locale.entitled"});
		if (parent instanceof PartType) {
			criteria.add(Restrictions.eq("this.partType", parent));
		}

		List<Order> orders = new ArrayList<Order>();
		orders.add(Order.asc("locale.entitled" + locale.getLanguage()));

		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.property("this.id"), "id");
		proList.add(Projections.property("locale.entitled" + locale.getLanguage()), "entitled");
		proList.add(Projections.property("locale.entitled"), "entitledDefault");

		return Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowNature.class));
	}
}

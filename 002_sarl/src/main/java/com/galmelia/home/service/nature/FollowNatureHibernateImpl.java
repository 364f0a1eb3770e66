/*
 * Hibernate search behind the nature follow service. It builds a criteria on Nature, narrowed to
 * one part type when one is handed. It then passes the criteria, with the search text and locale,
 * to Tools.getEntitledList for the FollowNature list.
 */
package com.galmelia.home.service.nature;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.nature.FollowNature;
import com.galmelia.home.entity.nature.Nature;

import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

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
		// Without varargs the defaults are empty text, no parent and the default locale. With
		// varargs all three entries are read, so the array needs at least three; a null locale
		// keeps the default.
		String search = "";
		Object parent = null;
		Locale locale = Locale.getDefault();
		if (objects != null) {
			search = (String) objects[0];
			parent = objects[1];
			locale = objects[2] == null ? locale : (Locale) objects[2];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(Nature.class);
		// Any parent that is not a PartType, null included, leaves the natures unfiltered.
		if (parent instanceof PartType) {
			criteria.add(Restrictions.eq("this.partType", parent));
		}

		return Tools.getEntitledList(paginator, criteria, search, locale, FollowNature.class);
	}
}

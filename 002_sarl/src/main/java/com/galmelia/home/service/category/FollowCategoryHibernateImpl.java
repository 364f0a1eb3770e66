/*
 * Searches categories for the follow lists. It builds a Category criteria under the access
 * strategy of its class, narrows it to one Nature when one is handed, and passes it to
 * Tools.getEntitledList for the localized label search, sort and paging.
 */
package com.galmelia.home.service.category;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.category.FollowCategory;
import com.galmelia.home.entity.nature.Nature;

import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * Implementation de l'interface de recherche des {@link FollowCategory}.
 */
public class FollowCategoryHibernateImpl implements FollowCategoryDao {

	/**
	 * The varargs, when present: search text, the element handed (a Nature keeps its categories),
	 * Locale.
	 */
	@Override
	public List<FollowCategory> search(Paginator paginator, Object... objects) throws ErrorException {
		String search = "";
		Object parent = null;
		Locale locale = Locale.getDefault();
		// Null varargs keep a blank search, no parent and the default locale; otherwise the array
		// is read at indexes 0 to 2.
		if (objects != null) {
			search = (String) objects[0];
			parent = objects[1];
			// A null locale entry keeps the JVM default; with a French locale the label read is
			// locale.entitledfr.
			locale = objects[2] == null ? locale : (Locale) objects[2];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(Category.class);
		// Only a Nature narrows the list; any other parent, or none, returns every category the
		// strategy lets the user read.
		if (parent instanceof Nature) {
			criteria.add(Restrictions.eq("this.nature.id", ((Nature) parent).getId()));
		}

		return Tools.getEntitledList(paginator, criteria, search, locale, FollowCategory.class);
	}
}

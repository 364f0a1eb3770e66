/*
 * Hibernate search behind the sub-category follow service. It builds a criteria on SubCategory
 * joined to its category and narrowed by a handed category or nature. It then passes the criteria,
 * with the search text and locale, to Tools.getEntitledList for the FollowSubCategory list.
 */
package com.galmelia.home.service.subcategory;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.category.Category;
import com.galmelia.home.entity.nature.Nature;
import com.galmelia.home.entity.subcategory.FollowSubCategory;
import com.galmelia.home.entity.subcategory.SubCategory;

import java.util.List;
import java.util.Locale;

import org.hibernate.Criteria;
import org.hibernate.criterion.Restrictions;

/**
 * Implementation de l'interface de recherche des {@link FollowSubCategory}.
 */
public class FollowSubCategoryHibernateImpl implements FollowSubCategoryDao {

	/**
	 * The varargs, when present: search text, the element handed (a Category or a Nature keeps its
	 * sub-categories), Locale.
	 */
	@Override
	public List<FollowSubCategory> search(Paginator paginator, Object... objects) throws ErrorException {
		// These are the defaults when varargs are absent. When present, the array needs at least
		// three entries, and a null locale keeps the default.
		String search = "";
		Object parent = null;
		Locale locale = Locale.getDefault();
		if (objects != null) {
			search = (String) objects[0];
			parent = objects[1];
			locale = objects[2] == null ? locale : (Locale) objects[2];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(SubCategory.class);
		// Inner join, so sub-categories with no category never appear; both parent filters use
		// this alias.
		criteria.createAlias("this.category", "category");
		if (parent instanceof Category) {
			criteria.add(Restrictions.eq("category.id", ((Category) parent).getId()));
		}
		if (parent instanceof Nature) {
			// A nature parent keeps the sub-categories whose category has that nature; any other
			// parent type filters nothing.
			criteria.add(Restrictions.eq("category.nature.id", ((Nature) parent).getId()));
		}

		return Tools.getEntitledList(paginator, criteria, search, locale, FollowSubCategory.class);
	}
}

package com.galmelia.home.service.theme;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.theme.FollowTheme;
import com.galmelia.home.entity.theme.Theme;

import java.util.List;

import org.hibernate.Criteria;

/**
 * Implementation de l'interface de recherche des {@link FollowTheme}.
 */
public class FollowThemeHibernateImpl implements FollowThemeDao {

	/**
	 * The varargs, when present: search text, the element handed and the Locale, both unused.
	 */
	@Override
	public List<FollowTheme> search(Paginator paginator, Object... objects) throws ErrorException {
		// A null varargs array searches with empty text; otherwise the first element is cast to
		// String, so anything else there throws ClassCastException.
		String search = "";
		if (objects != null) {
			search = (String) objects[0];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(Theme.class);
		return Tools.getSearchedList(paginator, criteria, search, FollowTheme.class, "entitled");
	}
}

/*
 * Provides two paged searches of lifetime ranges (ImmobilizationLife), both returned as
 * FollowImmobilizationLife beans carrying the designation in the locale's language and in its
 * default form. search queries ImmobilizationLife directly and narrows the rows by access mode,
 * relative to the current user taken from SecurityContext. searchInNcsEntry starts from
 * Immobilization and reaches the lives through left joins. It groups by life id, so each life used
 * by immobilizations is listed once. Both methods run the text search against the localized and
 * default designation columns.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.core.security.SecurityContext;
import com.galmelia.home.entity.model.AccessModeType;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;
import com.galmelia.sarl.entity.immobilization.Immobilization;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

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
 * Implementation de l'interface de recherche des {@link FollowImmobilizationLife}.
 *
 */
public class FollowImmobilizationLifeHibernateImpl implements FollowImmobilizationLifeDao {

    /**
     * The varargs are read by position: search string, access mode, locale. The locale must be
     * non-null, because its language code is appended to property names below.
     */
    @Override
    public List<FollowImmobilizationLife> search(Paginator paginator, Object... objects) throws ErrorException {

	String search = "";
	Locale locale = null;
	AccessModeType accessModeType = AccessModeType.EMPTY;

	if (objects != null) {
	    search = (String) objects[0];
	    accessModeType = (AccessModeType) objects[1];
	    locale = (Locale) objects[2];
	}

        Criteria criteria = DaoFactory.getDaoService().createCriteria(ImmobilizationLife.class);

        // The left join keeps lives that have no designation. The search text is matched against
        // the column named entitled plus the locale's language code, and against plain entitled.
        criteria.createAlias("this.designation", "designation", Criteria.LEFT_JOIN);
        Tools.proccessSearchRestriction(
        	criteria, search, null, new String[]{"designation.entitled" + locale.getLanguage(),
        		"designation.entitled"});

	// EMPTY keeps rows the current user owns or that are not changeable. ELEMENT_BASE keeps rows
	// owned by someone else. ELEMENT_ENTER keeps changeable rows the current user owns. A null
	// mode or any other mode adds no access filter.
	if (accessModeType != null) {

	    switch (accessModeType) {
            case EMPTY:
                criteria.add(Restrictions.or(Restrictions.eq("access.idOwner", SecurityContext.getUserId()),
        		Restrictions.eq("this.changeable", false)));
        	break;
            case ELEMENT_BASE:
                criteria.add(Restrictions.ne("access.idOwner", SecurityContext.getUserId()));
        	break;
            case ELEMENT_ENTER:
        	criteria.add(Restrictions.eq("this.changeable", true));
        	criteria.add(Restrictions.eq("access.idOwner", SecurityContext.getUserId()));
        	break;

            default:
        	break;
	    }
	}

	List<Order> orders = new ArrayList<Order>();

	// Each setOrders call ties a sortable attribute to its property path.
	Tools.setOrders(paginator, orders, FollowImmobilizationLife.Attribute.DESIGNATION, "this.designation");
	Tools.setOrders(paginator, orders, FollowImmobilizationLife.Attribute.YEAR_FROM, "this.yearFrom");

	// Results are grouped by life id. The aliases must match FollowImmobilizationLife property
	// names for aliasToBean.
	ProjectionList proList = Projections.projectionList();
	proList.add(Projections.groupProperty("this.id"), "id");
	proList.add(Projections.property("designation.entitled" + locale.getLanguage()), "designation");
	proList.add(Projections.property("designation.entitled"), "designationDefault");
	proList.add(Projections.property("this.yearFrom"), "yearFrom");
	proList.add(Projections.property("this.changeable"), "changeable");
	proList.add(Projections.property("this.yearTo"), "yearTo");

	return Tools.getPaginableList(paginator, criteria, proList, orders,
		Transformers.aliasToBean(FollowImmobilizationLife.class));
    }

    /**
     * Rooted at Immobilization, so only lives referenced by at least one immobilization come back.
     * Grouping on immobilizationLife.id collapses an immobilization count of, for example, three
     * per life into one row. No access-mode filter is applied here.
     */
    @Override
    public List<FollowImmobilizationLife> searchInNcsEntry(Paginator paginator, String search, Locale locale)
	    throws ErrorException {

        Criteria criteria = DaoFactory.getDaoService().createCriteria(Immobilization.class);

        criteria.createAlias("this.immobilizationLife", "immobilizationLife", Criteria.LEFT_JOIN);
        criteria.createAlias("immobilizationLife.designation", "designation", Criteria.LEFT_JOIN);
        Tools.proccessSearchRestriction(
        	criteria, search, null, new String[]{"designation.entitled" + locale.getLanguage(),
        		"designation.entitled"});

	List<Order> orders = new ArrayList<Order>();

	// Sort paths carry the immobilizationLife prefix because the root entity is Immobilization,
	// not ImmobilizationLife.
	Tools.setOrders(paginator, orders, FollowImmobilizationLife.Attribute.DESIGNATION, "immobilizationLife.designation");
	Tools.setOrders(paginator, orders, FollowImmobilizationLife.Attribute.YEAR_FROM, "immobilizationLife.yearFrom");

	// Same bean aliases as search, read through the joined life, so both methods fill identical
	// beans.
	ProjectionList proList = Projections.projectionList();
	proList.add(Projections.groupProperty("immobilizationLife.id"), "id");
	proList.add(Projections.property("designation.entitled" + locale.getLanguage()), "designation");
	proList.add(Projections.property("designation.entitled"), "designationDefault");
	proList.add(Projections.property("immobilizationLife.yearFrom"), "yearFrom");
	proList.add(Projections.property("immobilizationLife.changeable"), "changeable");
	proList.add(Projections.property("immobilizationLife.yearTo"), "yearTo");

	return Tools.getPaginableList(paginator, criteria, proList, orders,
		Transformers.aliasToBean(FollowImmobilizationLife.class));
    }
}

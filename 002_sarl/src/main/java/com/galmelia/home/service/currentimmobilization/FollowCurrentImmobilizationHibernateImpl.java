/*
 * Hibernate queries behind the current immobilization follow service. search lists current
 * immobilizations through the shared Tools search helper. getAmountCurrentImmobilization sums,
 * over all expenditures, the totals of the expenditure details attached to one immobilization.
 */
package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.AmountCurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.expenditure.Expenditure;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

/**
 * Implementation de l'interface de recherche des {@link FollowCurrentImmobilization}.
 */
public class FollowCurrentImmobilizationHibernateImpl implements FollowCurrentImmobilizationDao {

	/**
	 * The varargs, when present: search text, the element handed and the Locale, both unused.
	 */
	@Override
	public List<FollowCurrentImmobilization> search(Paginator paginator, Object... objects) throws ErrorException {
		// Without varargs the search text is empty; with varargs the first entry must be a String
		// or null.
		String search = "";
		if (objects != null) {
			search = (String) objects[0];
		}

		// The criteria is built on the CurrentImmobilization entity and handed to Tools with the
		// result class FollowCurrentImmobilization and the property name entitled.
		Criteria criteria = DaoFactory.getDaoService().createCriteria(CurrentImmobilization.class);
		return Tools.getSearchedList(paginator, criteria, search, FollowCurrentImmobilization.class, "entitled");
	}

	@Override
	public AmountCurrentImmobilization getAmountCurrentImmobilization(CurrentImmobilization currentImmobilization)
			throws ErrorException {
		Criteria criteria = DaoFactory.getDaoService().createCriteria(Expenditure.class);
		// Inner join from each expenditure to its details, so only detail rows are summed. The
		// argument must not be null, since its id is read.
		criteria.createAlias("this.expenditureDetails", "detail");
		criteria.add(Restrictions.eq("detail.currentImmobilization.id", currentImmobilization.getId()));

		ProjectionList proList = Projections.projectionList();
		// The sum is aliased amount so that aliasToBean writes it into the amount property of the
		// result bean; details of 100 and 250 give 350.
		proList.add(Projections.sum("detail.amountTotal"), "amount");
		criteria.setProjection(proList);
		criteria.setResultTransformer(Transformers.aliasToBean(AmountCurrentImmobilization.class));
		// A projection with no grouping yields a single row, so uniqueResult returns one bean.
		return (AmountCurrentImmobilization) criteria.uniqueResult();
	}
}

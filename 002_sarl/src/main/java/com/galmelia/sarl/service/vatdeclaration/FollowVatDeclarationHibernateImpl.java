/*
 * Builds the paged follow list of VAT declarations with the Hibernate Criteria API. One criteria
 * object carries the filters. It is first projected to sums and read as a single
 * AmountVatDeclaration total. Its sort orders and per-row projection are then passed, together
 * with that total, to Tools.getPaginableList. Rows are read from VatDeclaration and mapped into
 * beans by alias, so each alias must match a bean property name.
 */
package com.galmelia.sarl.service.vatdeclaration;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.sarl.entity.vatdeclaration.AmountVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.FollowVatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.VatDeclaration;
import com.galmelia.sarl.entity.vatdeclaration.model.DeclarationVatType;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.LogicalExpression;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

public class FollowVatDeclarationHibernateImpl implements FollowVatDeclarationDao {
	
	@Override
	public List<FollowVatDeclaration> search(Paginator paginator, Object... objects) throws ErrorException {
		Period period = null;
		DeclarationVatType declarationVatType = null;
		if(objects != null) {			
			declarationVatType = (DeclarationVatType) objects[0];
			period = (Period) objects[1];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(VatDeclaration.class);
		// Keeps declarations that overlap the period: le1 lies inside it, le2 spans its start and
		// le3 spans its end. With a period of Jan 1 to Mar 31, Feb 1 to Feb 28 matches le1, Dec 1
		// to Jan 31 matches le2 and Mar 1 to Apr 30 matches le3, while one starting after Mar 31
		// matches none. A period missing either date applies no date filter.
		if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
			LogicalExpression le1 = Restrictions.and(Restrictions.ge("this.dateFrom", period.getDateBeginning()), Restrictions.le("this.dateTo", period.getDateEnd()));
			LogicalExpression le2 = Restrictions.and(Restrictions.le("this.dateFrom", period.getDateBeginning()), Restrictions.ge("this.dateTo", period.getDateBeginning()));
			LogicalExpression le3 = Restrictions.and(Restrictions.le("this.dateFrom", period.getDateEnd()), Restrictions.ge("this.dateTo", period.getDateEnd()));
			criteria.add(Restrictions.or(Restrictions.or(le1, le2), le3));
		}
		// EMPTY is treated as no type filter, the same as null.
		if (declarationVatType != null && !declarationVatType.equals(DeclarationVatType.EMPTY)) {
			criteria.add(Restrictions.eq("this.declarationVatType", declarationVatType));
		}
		// Setup declarations are left out of both the totals and the listed rows.
		criteria.add(Restrictions.eq("this.setup", false));

		// Totals are summed over every matching row before any ordering or paging is set, so they
		// cover the whole filtered set rather than one page.
		ProjectionList proListAmount = Projections.projectionList();

		proListAmount.add(Projections.sum("this.downPayment"), "downPayment");
		proListAmount.add(Projections.sum("this.report"), "report");
		proListAmount.add(Projections.sum("this.vatToPaid"), "vatToPaid");
		proListAmount.add(Projections.sum("this.downPaymentPaid"), "downPaymentPaid");
		proListAmount.add(Projections.sum("this.credit"), "credit");
		proListAmount.add(Projections.sum("this.refund"), "refund");
		criteria.setProjection(proListAmount);

		criteria.setResultTransformer(Transformers.aliasToBean(AmountVatDeclaration.class));
		AmountVatDeclaration amountVatDeclaration = (AmountVatDeclaration) criteria.uniqueResult();

		// Each call pairs a FollowVatDeclaration sort attribute with its property path and hands
		// the paginator and the orders list to Tools.setOrders.
		List<Order> orders = new ArrayList<Order>();
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.DATE_FROM, "this.dateFrom");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.DATE_EXPIRIE, "this.dateExpirie");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.DATE_TO, "this.dateTo");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.RATE, "this.rate");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.CA, "this.ca");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.CREDIT, "this.credit");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.DOWN_PAYMENT, "this.downPayment");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.DOWN_PAYMENT_PAID, "this.downPaymentPaid");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.REFUND, "this.refund");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.VAT_TO_PAID, "this.vatToPaid");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.DECLARATION_VAT_TYPE, "this.declarationVatType");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.LOCK, "this.lock");
		Tools.setOrders(paginator, orders, FollowVatDeclaration.Attribute.REPORT, "this.report");

		// Per-row columns for the list, where each alias is the FollowVatDeclaration property it
		// fills.
		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.property("this.id"), "id");
		proList.add(Projections.property("this.lock"), "lock");
		proList.add(Projections.property("this.dateFrom"), "dateFrom");
		proList.add(Projections.property("this.report"), "report");
		proList.add(Projections.property("this.dateTo"), "dateTo");
		proList.add(Projections.property("this.dateExpirie"), "dateExpirie");
		proList.add(Projections.property("this.rate"), "rate");
		proList.add(Projections.property("this.ca"), "ca");
		proList.add(Projections.property("this.credit"), "credit");
		proList.add(Projections.property("this.downPayment"), "downPayment");
		proList.add(Projections.property("this.downPaymentPaid"), "downPaymentPaid");
		proList.add(Projections.property("this.refund"), "refund");
		proList.add(Projections.property("this.vatToPaid"), "vatToPaid");
		proList.add(Projections.property("this.declarationVatType"), "declarationVatType");
		
		return Tools.getPaginableList(paginator, criteria, proList, orders, Transformers.aliasToBean(FollowVatDeclaration.class), amountVatDeclaration);
	}
}

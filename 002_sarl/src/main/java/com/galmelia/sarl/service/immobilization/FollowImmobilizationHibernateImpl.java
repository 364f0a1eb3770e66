/*
 * Searches stored Immobilization rows for a follow-up list and returns one page of
 * FollowImmobilization beans, filtered by an optional product, current immobilization and date
 * period. The filters are added to a single Criteria, which first runs a sum projection over cost
 * to get the total for all matching rows. The same Criteria is then handed, with a per-row
 * projection and the requested orders, to Tools.getPaginableList together with that total. Filters
 * must therefore be in place before uniqueResult runs, or the total and the page would cover
 * different rows.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.sarl.entity.immobilization.AmountImmobilization;
import com.galmelia.sarl.entity.immobilization.FollowImmobilization;
import com.galmelia.sarl.entity.immobilization.Immobilization;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.LogicalExpression;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;

/**
 * Implementation de l'interface de recherche des {@link FollowImmobilization}.
 *
 */
public class FollowImmobilizationHibernateImpl implements FollowImmobilizationDao {

    /**
     * The varargs are read by position: product, current immobilization, period. Any element may
     * be null to skip its filter, but a non-null array must hold at least three elements.
     */
    @Override
    public List<FollowImmobilization> search(Paginator paginator, Object... objects) throws ErrorException {
	Period period = null;
	Product product = null;
	CurrentImmobilization currentImmobilization = null;

	if (objects != null) {
	    product = (Product) objects[0];
	    currentImmobilization = (CurrentImmobilization) objects[1];
	    period = (Period)objects[2];
	}

	Criteria criteria = DaoFactory.getDaoService().createCriteria(Immobilization.class);
	
        // The period filter applies only when both ends are set, and it keeps any immobilization
        // whose range overlaps the period. le1 keeps ranges lying inside it, le2 those spanning
        // its start and le3 those spanning its end. Example with a period from January to December
        // 2020: March–May 2020 matches le1, 2019–June 2020 matches le2, June 2020–2022 matches
        // le3, and a range ending in 2019 matches none.
        if (period != null && period.getDateBeginning() != null && period.getDateEnd() != null) {
	    
            LogicalExpression le1 = Restrictions.and(Restrictions.ge("this.dateFrom", period.getDateBeginning()),
		    						Restrictions.le("this.dateTo", period.getDateEnd()));
	    LogicalExpression le2 = Restrictions.and(Restrictions.le("this.dateFrom", period.getDateBeginning()), 
		    						Restrictions.ge("this.dateTo", period.getDateBeginning()));
	    LogicalExpression le3 = Restrictions.and(Restrictions.le("this.dateFrom", period.getDateEnd()),
		    						Restrictions.ge("this.dateTo", period.getDateEnd()));

	    criteria.add(Restrictions.or(Restrictions.or(le1, le2), le3));
	}
	
	// createAlias defaults to an inner join, so immobilizations without a product are left out.
	// The current immobilization alias is a left join, so rows without one are kept.
	criteria.createAlias("this.product", "product");
	criteria.createAlias("this.currentImmobilization", "currentImmobilization", Criteria.LEFT_JOIN);

	if (product != null) {
	    criteria.add(Restrictions.eq("product.id", product.getId()));
	}

	if (currentImmobilization != null) {
	    criteria.add(Restrictions.eq("currentImmobilization.id", currentImmobilization.getId()));
	}

	// The sum covers every filtered row, not just the current page, and its alias "amount" is
	// mapped onto AmountImmobilization by aliasToBean.
	ProjectionList proListAmount = Projections.projectionList();
	proListAmount.add(Projections.sum("this.cost"), "amount");

	criteria.setProjection(proListAmount);
	criteria.setResultTransformer(Transformers.aliasToBean(AmountImmobilization.class));

	AmountImmobilization amountImmobilization = (AmountImmobilization) criteria.uniqueResult();

	// Each setOrders call ties a FollowImmobilization attribute to the property path used to sort
	// by it.
	List<Order> orders = new ArrayList<Order>();
	
	Tools.setOrders(paginator, orders, FollowImmobilization.Attribute.PRODUCT, "product.entitled");
	Tools.setOrders(paginator, orders, FollowImmobilization.Attribute.DATE_FROM, "this.dateFrom");
	Tools.setOrders(paginator, orders, FollowImmobilization.Attribute.DATE_TO, "this.dateTo");
	Tools.setOrders(paginator, orders, FollowImmobilization.Attribute.LIFE, "this.life");
	Tools.setOrders(paginator, orders, FollowImmobilization.Attribute.RATE, "this.rate");
	Tools.setOrders(paginator, orders, FollowImmobilization.Attribute.AMOUNT, "this.cost");
	Tools.setOrders(paginator, orders, FollowImmobilization.Attribute.IMMOBILIZATION_PART_TYPE,
		"this.immobilizationPartType");

	// The aliases must match FollowImmobilization property names for aliasToBean to fill them.
	// cost is exposed as "amount", the same name the total uses.
	ProjectionList proList = Projections.projectionList();
	proList.add(Projections.property("this.id"), "id");
	proList.add(Projections.property("product.entitled"), "productEntitled");
	proList.add(Projections.property("product.brand"), "productBrand");
	proList.add(Projections.property("this.dateFrom"), "dateFrom");
	proList.add(Projections.property("this.dateTo"), "dateTo");
	proList.add(Projections.property("this.life"), "life");
	proList.add(Projections.property("this.rate"), "rate");
	proList.add(Projections.property("this.cost"), "amount");
	proList.add(Projections.property("this.immobilizationPartType"), "immobilizationPartType");

	return Tools.getPaginableList(paginator, criteria, proList, orders,
		Transformers.aliasToBean(FollowImmobilization.class), amountImmobilization);
    }
}

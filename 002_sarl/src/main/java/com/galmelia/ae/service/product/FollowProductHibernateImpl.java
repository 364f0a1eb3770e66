package com.galmelia.ae.service.product;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.hibernate.transform.Transformers;

/**
 * Implementation de l'interface de recherche des {@link FollowProduct}.
 */
public class FollowProductHibernateImpl implements FollowProductDao {

	/**
	 * The varargs, when present: search text, the element handed and the Locale, both unused.
	 */
	@Override
	public List<FollowProduct> search(Paginator paginator, Object... objects) throws ErrorException {
		String search = "";
		if (objects != null) {
			search = (String) objects[0];
		}

		Criteria criteria = DaoFactory.getDaoService().createCriteria(Product.class);
		Tools.proccessSearchRestriction(criteria, search, null,
				new String[]{"this.entitled", "this.brand"});

		List<Order> orders = new ArrayList<Order>();
		orders.add(Order.asc("this.entitled"));

		ProjectionList proList = Projections.projectionList();
		proList.add(Projections.property("this.id"), "id");
		proList.add(Projections.property("this.entitled"), "entitled");
		proList.add(Projections.property("this.brand"), "brand");

		return Tools.getPaginableList(paginator, criteria, proList, orders,
				Transformers.aliasToBean(FollowProduct.class));
	}
}

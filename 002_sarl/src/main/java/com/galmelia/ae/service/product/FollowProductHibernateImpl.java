package com.galmelia.ae.service.product;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.dao.Tools;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;

import java.util.List;

import org.hibernate.Criteria;

/**
 * Implementation de l'interface de recherche des {@link FollowProduct}.
 */
public class FollowProductHibernateImpl implements FollowProductDao {

	/**
	 * The varargs, when present: search text, the element handed and the Locale, both unused.
	 */
	@Override
	public List<FollowProduct> search(Paginator paginator, Object... objects) throws ErrorException {
		// Null varargs mean no search: every product the caller can read.
		String search = "";
		if (objects != null) {
			search = (String) objects[0];
		}

		// The owner strategy applies here unless a strategy is registered for Product.
		Criteria criteria = DaoFactory.getDaoService().createCriteria(Product.class);
		// Each row carries id, entitled and brand, searched on both and sorted on entitled.
		return Tools.getSearchedList(paginator, criteria, search, FollowProduct.class, "entitled", "brand");
	}
}

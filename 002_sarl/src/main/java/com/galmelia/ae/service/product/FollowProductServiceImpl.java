/*
 * Binds the generic follow service to products. Searches run through ProductFactory's follow DAO,
 * which projects id, entitled and brand. Reads and removals by the follow row's id go to
 * ProductFactory's product service.
 */
package com.galmelia.ae.service.product;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.ae.entity.product.FollowProduct;

/**
 * Implementation du service {@link FollowProductService}.
 */
public class FollowProductServiceImpl extends AbstractFollowService<FollowProduct, Product>
		implements FollowProductService {

	FollowProductServiceImpl() {
		super();
	}

	@Override
	public Product getInstance() {
		return new Product();
	}

	@Override
	public PersistService<Product> getPersistService() {
		return ProductFactory.getProductService();
	}

	/**
	 * Fetched per call: this service is built while ProductFactory initializes, before its DAO
	 * field is set.
	 */
	@Override
	public FollowDao<FollowProduct> getFollowDao() {
		return ProductFactory.getFollowProductDao();
	}
}

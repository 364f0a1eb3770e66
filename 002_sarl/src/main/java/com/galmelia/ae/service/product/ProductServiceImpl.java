/*
 * Persist service for Product with no behaviour beyond the generic base. ProductFactory holds the
 * instance.
 */
package com.galmelia.ae.service.product;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.ae.entity.product.Product;

/**
 * Implementation du service {@link ProductService}.
 */
public class ProductServiceImpl extends AbstractPersistService<Product> implements ProductService {

	ProductServiceImpl() {
		super(Product.class);
	}
}

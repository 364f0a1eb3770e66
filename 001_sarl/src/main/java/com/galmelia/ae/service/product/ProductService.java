package com.galmelia.ae.service.product;

import com.galmelia.core.service.PersistService;
import com.galmelia.ae.entity.product.Product;

/**
 * The products.
 */
public interface ProductService extends PersistService<Product> {
}

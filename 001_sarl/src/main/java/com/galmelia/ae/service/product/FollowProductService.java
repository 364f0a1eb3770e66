package com.galmelia.ae.service.product;

import com.galmelia.ae.entity.product.FollowProduct;
import com.galmelia.ae.entity.product.Product;
import com.galmelia.core.service.FollowService;

/**
 * The list of the products.
 */
public interface FollowProductService extends FollowService<FollowProduct, Product> {
}

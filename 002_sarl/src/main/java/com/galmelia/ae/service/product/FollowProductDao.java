package com.galmelia.ae.service.product;

import com.galmelia.core.service.FollowDao;
import com.galmelia.ae.entity.product.FollowProduct;

/**
 * Recherche des {@link FollowProduct}.
 */
public interface FollowProductDao extends FollowDao<FollowProduct> {

}

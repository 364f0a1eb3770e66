package com.galmelia.home.service.vat;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.vat.FollowVat;

/**
 * Recherche des {@link FollowVat}.
 */
public interface FollowVatDao extends FollowDao<FollowVat> {

}

package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.service.FollowDao;
import com.galmelia.sarl.entity.immobilization.FollowImmobilization;

/**
 * Interface des methodes de recherche de {@link FollowImmobilization} sur la gestion des immobilisations.
 *
 */
public interface FollowImmobilizationDao extends FollowDao<FollowImmobilization> {

}

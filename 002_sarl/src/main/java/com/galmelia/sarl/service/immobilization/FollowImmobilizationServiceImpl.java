/*
 * Wires the immobilization follow-up list into AbstractFollowService: new Immobilization
 * instances, persistence through the shared ImmobilizationService, and queries through the shared
 * FollowImmobilizationDao, both obtained from ImmobilizationFactory. No search method is defined
 * in this class.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.sarl.entity.immobilization.FollowImmobilization;
import com.galmelia.sarl.entity.immobilization.Immobilization;

/**
 * Implementation du service {@link FollowImmobilizationService}
 *
 */
public class FollowImmobilizationServiceImpl 
	extends AbstractFollowService<FollowImmobilization, Immobilization> 
	implements FollowImmobilizationService {
    /**
     * Constructeur.
     */
    FollowImmobilizationServiceImpl() {
	super();
    }

    @Override
    public Immobilization getInstance() {
	return new Immobilization();
    }

    public PersistService<Immobilization> getPersistService() {
	return ImmobilizationFactory.getImmobilizationService();
    }

    public FollowDao<FollowImmobilization> getFollowDao() {
	return ImmobilizationFactory.getFollowImmobilizationDao();
    }
}

/*
 * Follow service for current immobilizations. AbstractFollowService receives a new
 * CurrentImmobilization, the persist service and the follow DAO, each from
 * CurrentImmobilizationFactory. getAmountCurrentImmobilization obtains the total spent on one
 * immobilization by delegating to that same DAO.
 */
package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.AbstractFollowService;
import com.galmelia.core.service.FollowDao;
import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.currentimmobilization.AmountCurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;

/**
 * Implementation du service {@link FollowCurrentImmobilizationService}.
 */
public class FollowCurrentImmobilizationServiceImpl extends AbstractFollowService<FollowCurrentImmobilization, CurrentImmobilization>
		implements FollowCurrentImmobilizationService {

	/**
	 * Package-private, so only code in this package creates it, such as
	 * CurrentImmobilizationFactory, which holds the single instance.
	 */
	FollowCurrentImmobilizationServiceImpl() {
		super();
	}

	@Override
	public CurrentImmobilization getInstance() {
		return new CurrentImmobilization();
	}

	@Override
	public PersistService<CurrentImmobilization> getPersistService() {
		return CurrentImmobilizationFactory.getCurrentImmobilizationService();
	}

	@Override
	public FollowDao<FollowCurrentImmobilization> getFollowDao() {
		return CurrentImmobilizationFactory.getFollowCurrentImmobilizationDao();
	}

	@Override
	public AmountCurrentImmobilization getAmountCurrentImmobilization(CurrentImmobilization currentImmobilization)
			throws ErrorException {
		// Goes to the factory's DAO, the same instance getFollowDao returns, and passes its result
		// and any ErrorException straight through.
		return CurrentImmobilizationFactory.getFollowCurrentImmobilizationDao()
				.getAmountCurrentImmobilization(currentImmobilization);
	}
}

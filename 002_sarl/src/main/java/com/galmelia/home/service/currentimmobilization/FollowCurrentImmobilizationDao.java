package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.currentimmobilization.AmountCurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;

/**
 * Recherche des {@link FollowCurrentImmobilization}.
 */
public interface FollowCurrentImmobilizationDao extends FollowDao<FollowCurrentImmobilization> {

	/**
	 * The total of the expenditure details spent on the current immobilization.
	 */
	AmountCurrentImmobilization getAmountCurrentImmobilization(CurrentImmobilization currentImmobilization)
			throws ErrorException;
}

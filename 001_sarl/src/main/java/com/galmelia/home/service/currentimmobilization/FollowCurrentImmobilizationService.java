/*
 * Service contract for the current-immobilization list. It inherits FollowService's operations
 * over FollowCurrentImmobilization rows and CurrentImmobilization entities and adds one amount
 * query.
 */
package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.currentimmobilization.AmountCurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;
import com.galmelia.home.entity.currentimmobilization.FollowCurrentImmobilization;

/**
 * The list of the current immobilizations.
 */
public interface FollowCurrentImmobilizationService extends FollowService<FollowCurrentImmobilization, CurrentImmobilization> {

    /**
     * Computes the amounts of the given current immobilization, and failures come back as
     * ErrorException.
     */
    AmountCurrentImmobilization getAmountCurrentImmobilization(CurrentImmobilization currentImmobilization)
            throws ErrorException;
}

/*
 * Service interface for FollowImmobilizationLife records of an ImmobilizationLife; it adds nothing
 * to the generic FollowService.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.service.FollowService;
import com.galmelia.sarl.entity.immobilization.FollowImmobilizationLife;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

public interface FollowImmobilizationLifeService extends FollowService<FollowImmobilizationLife, ImmobilizationLife> {
}

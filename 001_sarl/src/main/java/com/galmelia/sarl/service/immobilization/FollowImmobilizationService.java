/*
 * Service interface for FollowImmobilization records of an Immobilization; it adds nothing to the
 * generic FollowService.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.service.FollowService;
import com.galmelia.sarl.entity.immobilization.FollowImmobilization;
import com.galmelia.sarl.entity.immobilization.Immobilization;

public interface FollowImmobilizationService extends FollowService<FollowImmobilization, Immobilization> {
}

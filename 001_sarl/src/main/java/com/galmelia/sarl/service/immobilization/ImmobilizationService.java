/*
 * Persistence service for Immobilization entities, declaring nothing beyond the generic
 * PersistService.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.service.PersistService;
import com.galmelia.sarl.entity.immobilization.Immobilization;

public interface ImmobilizationService extends PersistService<Immobilization> {

}

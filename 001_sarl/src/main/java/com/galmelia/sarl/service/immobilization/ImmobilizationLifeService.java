/*
 * Persistence service for ImmobilizationLife entities, declaring nothing beyond the generic
 * PersistService.
 */
package com.galmelia.sarl.service.immobilization;

import com.galmelia.core.service.PersistService;
import com.galmelia.sarl.entity.immobilization.ImmobilizationLife;

public interface ImmobilizationLifeService extends PersistService<ImmobilizationLife> {

}

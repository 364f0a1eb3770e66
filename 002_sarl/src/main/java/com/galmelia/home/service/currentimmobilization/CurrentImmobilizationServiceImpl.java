/*
 * Persistence service for CurrentImmobilization entities. All of its behaviour is inherited from
 * AbstractPersistService, and the constructor passes it the entity class.
 */
package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;

/**
 * Implementation du service {@link CurrentImmobilizationService}.
 */
public class CurrentImmobilizationServiceImpl extends AbstractPersistService<CurrentImmobilization> implements CurrentImmobilizationService {

	CurrentImmobilizationServiceImpl() {
		super(CurrentImmobilization.class);
	}
}

package com.galmelia.home.service.currentimmobilization;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.currentimmobilization.CurrentImmobilization;

/**
 * The current immobilizations.
 */
public interface CurrentImmobilizationService extends PersistService<CurrentImmobilization> {
}

package com.galmelia.home.service.expenditure;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.expenditure.Expenditure;

/**
 * The expenditures.
 */
public interface ExpenditureService extends PersistService<Expenditure> {
}

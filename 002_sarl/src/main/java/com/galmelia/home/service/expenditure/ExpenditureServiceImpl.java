/*
 * Persistence service for Expenditure entities. Everything is inherited from
 * AbstractPersistService, which the constructor gives the Expenditure class.
 */
package com.galmelia.home.service.expenditure;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.expenditure.Expenditure;

/**
 * Implementation du service {@link ExpenditureService}.
 */
public class ExpenditureServiceImpl extends AbstractPersistService<Expenditure> implements ExpenditureService {

	ExpenditureServiceImpl() {
		super(Expenditure.class);
	}
}

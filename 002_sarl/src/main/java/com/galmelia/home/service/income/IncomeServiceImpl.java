/*
 * Persistence service for Income entities, wholly inherited from AbstractPersistService, which the
 * constructor gives the Income class.
 */
package com.galmelia.home.service.income;

import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.income.Income;

/**
 * Implementation du service {@link IncomeService}.
 */
public class IncomeServiceImpl extends AbstractPersistService<Income> implements IncomeService {

	IncomeServiceImpl() {
		super(Income.class);
	}
}

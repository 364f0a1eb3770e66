package com.galmelia.home.service.income;

import com.galmelia.core.service.PersistService;
import com.galmelia.home.entity.income.Income;

/**
 * The incomes.
 */
public interface IncomeService extends PersistService<Income> {
}

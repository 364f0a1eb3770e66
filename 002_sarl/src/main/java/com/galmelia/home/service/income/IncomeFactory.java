package com.galmelia.home.service.income;

/**
 * Usine fournissant l'acces aux implementations de services pour Income.
 */
public class IncomeFactory {

	/**
	 * A single shared instance, created when the class loads.
	 */
	private static IncomeService theIncomeService = new IncomeServiceImpl();

	public static IncomeService getIncomeService() {
		return theIncomeService;
	}
}

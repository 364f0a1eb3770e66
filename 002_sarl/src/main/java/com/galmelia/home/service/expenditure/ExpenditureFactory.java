package com.galmelia.home.service.expenditure;

/**
 * Usine fournissant l'acces aux implementations de services pour Expenditure.
 */
public class ExpenditureFactory {

	/**
	 * A single shared instance, created when the class loads.
	 */
	private static ExpenditureService theExpenditureService = new ExpenditureServiceImpl();

	public static ExpenditureService getExpenditureService() {
		return theExpenditureService;
	}
}

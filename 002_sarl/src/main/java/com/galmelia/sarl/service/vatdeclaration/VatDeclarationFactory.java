/*
 * Holds one shared instance of each VAT declaration service and DAO in static fields. They are
 * created in declaration order when the class first loads, and each getter returns the same
 * instance every time, so the services reach one another through these getters.
 */
package com.galmelia.sarl.service.vatdeclaration;

public class VatDeclarationFactory {
	private static FollowVatDeclarationService theFollowVatDeclarationService = new FollowVatDeclarationServiceImpl();
	public static FollowVatDeclarationService getFollowVatDeclarationService() {
		return theFollowVatDeclarationService;
	}

	private static FollowVatDeclarationDao theFollowVatDeclarationDao = new FollowVatDeclarationHibernateImpl();
	public static FollowVatDeclarationDao getFollowVatDeclarationDao() {
		return theFollowVatDeclarationDao;
	}

	private static VatDeclarationService theVatDeclarationService = new VatDeclarationServiceImpl();
	public static VatDeclarationService getVatDeclarationService() {
		return theVatDeclarationService;
	}
	
	private static VatDeclarationDao theVatDeclarationDao = new VatDeclarationHibernateImpl();
	public static VatDeclarationDao getVatDeclarationDao() {
		return theVatDeclarationDao;
	}

}

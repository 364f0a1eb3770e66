package com.galmelia.home.service.journalvat;

/**
 * Usine fournissant l'acces aux implementations de services du journal de TVA.
 */
public class JournalVatFactory {

	/**
	 * The service looks the DAO up on each call, so the order of these static fields does not
	 * matter.
	 */
	private static FollowJournalVatService theFollowJournalVatService = new FollowJournalVatServiceImpl();

	public static FollowJournalVatService getFollowJournalVatService() {
		return theFollowJournalVatService;
	}

	private static FollowJournalVatDao theFollowJournalVatDao = new FollowJournalVatHibernateImpl();

	public static FollowJournalVatDao getFollowJournalVatDao() {
		return theFollowJournalVatDao;
	}
}

package com.galmelia.ae.service.journalimmo;

/**
 * Holds the one journal service of the immobilization depreciations.
 */
public class JournalImmoFactory {

	/**
	 * Made once, when the class is first used.
	 */
	private static JournalImmoService theJournalImmoService = new JournalImmoServiceImpl();

	public static JournalImmoService getJournalImmoService() {
		return theJournalImmoService;
	}
}

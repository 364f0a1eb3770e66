/*
 * Lazily creates and caches client proxies for the journal VAT service and its follow counterpart,
 * both obtained from the SRMI service factory on first request. Each static field stays null until
 * its getter first runs, and the same proxy is returned to every caller afterwards.
 */
package com.galmelia.sarl.client.services.journalvat;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.journalvat.FollowJournalVatService;
import com.galmelia.home.service.journalvat.JournalVatService;

public class JournalVatFactory {

    /**
     * Journal VAT service
     */
    private static JournalVatService theJournalVatService;

    /**
     * Follow journal VAT service
     */
    private static FollowJournalVatService theFollowJournalVatService;

    public static JournalVatService getJournalVatService() {

        // A null result from createService is not kept, so the next call retries.
        if (theJournalVatService == null) {
            theJournalVatService = (JournalVatService) SrmiFactory.getSrmiServiceFactory().createService(JournalVatService.class);
        }
        return theJournalVatService;
    }

    public static FollowJournalVatService getFollowJournalVatService() {
        if (theFollowJournalVatService == null) {
            theFollowJournalVatService = (FollowJournalVatService) SrmiFactory.getSrmiServiceFactory().createService(FollowJournalVatService.class);
        }
        return theFollowJournalVatService;
    }

}

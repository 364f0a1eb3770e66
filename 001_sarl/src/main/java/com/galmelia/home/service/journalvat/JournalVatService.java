package com.galmelia.home.service.journalvat;

/**
 * The VAT journal service.
 */
public interface JournalVatService {
}

package com.galmelia.home.service.journalvat;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.service.FollowService;
import com.galmelia.home.entity.journalvat.AmountJournalVat;
import com.galmelia.home.entity.journalvat.FollowJournalVat;

/**
 * The VAT journal: its lines and its totals.
 */
public interface FollowJournalVatService extends FollowService<FollowJournalVat, FollowJournalVat> {

    AmountJournalVat getAmountJournalVat(Period period) throws ErrorException;
}

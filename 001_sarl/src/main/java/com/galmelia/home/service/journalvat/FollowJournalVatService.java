package com.galmelia.home.service.journalvat;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.journalvat.AmountJournalVat;
import com.galmelia.home.entity.journalvat.FollowJournalVat;

import java.util.List;

/**
 * The VAT journal: its lines and its totals. The lines follow the invoices, so they are neither
 * read nor removed one by one.
 */
public interface FollowJournalVatService {

    /**
     * One page of lines; the varargs are filters whose order the implementation fixes.
     */
    List<FollowJournalVat> search(Paginator paginator, Object... objects) throws ErrorException;

    /**
     * Totals over the given period only.
     */
    AmountJournalVat getAmountJournalVat(Period period) throws ErrorException;
}

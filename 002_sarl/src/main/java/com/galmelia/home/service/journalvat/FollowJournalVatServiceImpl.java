/*
 * Journal service that hands every search to the shared DAO from JournalVatFactory. It derives the
 * VAT declaration totals of a period from that same search.
 */
package com.galmelia.home.service.journalvat;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Period;
import com.galmelia.core.entity.pagination.PaginableList;
import com.galmelia.core.entity.pagination.Paginator;
import com.galmelia.home.entity.journalvat.AmountJournalVat;
import com.galmelia.home.entity.journalvat.FollowJournalVat;

import java.util.List;

/**
 * Implementation du service {@link FollowJournalVatService}.
 */
public class FollowJournalVatServiceImpl implements FollowJournalVatService {

	FollowJournalVatServiceImpl() {
	}

	@Override
	public List<FollowJournalVat> search(Paginator paginator, Object... objects) throws ErrorException {
		return JournalVatFactory.getFollowJournalVatDao().search(paginator, objects);
	}

	@Override
	public AmountJournalVat getAmountJournalVat(Period period) throws ErrorException {
		// Passes no paginator and sets only the period, at index 10, so all types and all lines of
		// the period are read. The totals attached to the returned PaginableList come back; the
		// cast holds because the DAO returns a PaginableList.
		return (AmountJournalVat) ((PaginableList<FollowJournalVat>) search(null,
				new Object[]{null, null, null, null, null, null, null, null, null, null, period})).getAmount();
	}
}

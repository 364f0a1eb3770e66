package com.galmelia.home.service.journalvat;

import com.galmelia.core.service.FollowDao;
import com.galmelia.home.entity.journalvat.FollowJournalVat;

/**
 * Recherche des {@link FollowJournalVat}.
 */
public interface FollowJournalVatDao extends FollowDao<FollowJournalVat> {

}

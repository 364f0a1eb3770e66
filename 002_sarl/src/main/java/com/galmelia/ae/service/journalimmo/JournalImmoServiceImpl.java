/*
 * Persist service for JournalImmo rows, which adds a bulk removal of every row of one
 * immobilization.
 */
package com.galmelia.ae.service.journalimmo;

import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.AbstractPersistService;

/**
 * Implementation du service {@link JournalImmoService}.
 */
public class JournalImmoServiceImpl extends AbstractPersistService<JournalImmo> implements JournalImmoService {

	JournalImmoServiceImpl() {
		super(JournalImmo.class);
	}

	@Override
	public void removesCorrespondingToImmo(Long idImmo) throws ErrorException {
		// This HQL delete does not go through createCriteria, so no access strategy narrows it:
		// every row with that idImmo goes, whoever owns it. Entities already loaded in the session
		// are not refreshed.
		DaoFactory.getDaoService().getSession().createQuery("delete from JournalImmo where idImmo = :idImmo")
				.setParameter("idImmo", idImmo).executeUpdate();
	}
}

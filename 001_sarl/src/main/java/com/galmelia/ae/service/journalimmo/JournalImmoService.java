package com.galmelia.ae.service.journalimmo;

import com.galmelia.ae.entity.journalimmo.JournalImmo;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;

/**
 * Service du journal des amortissements.
 */
public interface JournalImmoService extends PersistService<JournalImmo> {

    /**
     * Supprime les lignes du journal de l'immobilisation.
     */
    void removesCorrespondingToImmo(Long idImmo) throws ErrorException;
}

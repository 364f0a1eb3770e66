package com.galmelia.home.service.profile;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.PersistService;

/**
 * Service du profil de l'entreprise.
 */
public interface ProfileService<T> extends PersistService<T> {

    /**
     * @return Le profil de l'utilisateur courant, null s'il n'en a pas.
     */
    T getProfile() throws ErrorException;
}

package com.galmelia.home.service.profile;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.service.AbstractPersistService;

/**
 * The profile service of one profile class; each user owns his profile.
 */
public class ProfileServiceImpl<T> extends AbstractPersistService<T> implements ProfileService<T> {

	private final Class<T> profileClass;

	public ProfileServiceImpl(Class<T> profileClass) {
		super(profileClass);
		this.profileClass = profileClass;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getProfile() throws ErrorException {
		return (T) DaoFactory.getDaoService().createCriteria(profileClass).setMaxResults(1).uniqueResult();
	}
}

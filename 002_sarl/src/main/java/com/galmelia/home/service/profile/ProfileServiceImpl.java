package com.galmelia.home.service.profile;

import com.galmelia.as.entity.profile.AsProfile;
import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Result;
import com.galmelia.core.service.AbstractPersistService;
import com.galmelia.home.entity.tier.Tier;
import com.galmelia.home.service.tier.TierFactory;

/**
 * The profile service of one profile class; each user owns his profile.
 */
public class ProfileServiceImpl<T> extends AbstractPersistService<T> implements ProfileService<T> {

	public ProfileServiceImpl(Class<T> profileClass) {
		super(profileClass);
	}

	/**
	 * The tier of the profile is the caller's too.
	 */
	@Override
	public Result add(T entity) throws ErrorException {
		// The profile's tiers go through the tier service's init before the profile is saved.
		// Other profile classes are added unchanged.
		if (entity instanceof AsProfile) {
			((AbstractPersistService<Tier>) TierFactory.getTierService()).init(((AsProfile) entity).getTiers());
		}
		return super.add(entity);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getProfile() throws ErrorException {
		// No filter is applied here. With setMaxResults(1), uniqueResult gives the first row the
		// query returns, or null when there is none.
		return (T) DaoFactory.getDaoService().createCriteria(entityClass).setMaxResults(1).uniqueResult();
	}
}

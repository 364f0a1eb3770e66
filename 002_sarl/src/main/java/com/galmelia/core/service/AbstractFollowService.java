package com.galmelia.core.service;

import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.Identifiable;
import com.galmelia.core.entity.pagination.Paginator;

import java.util.List;

/**
 * The lists of an entity class: searched through the follow DAO, and a row read or removed
 * through the persist service by its id.
 */
public abstract class AbstractFollowService<F, T> implements FollowService<F, T> {

	protected AbstractFollowService() {
	}

	public abstract T getInstance();

	public abstract PersistService<T> getPersistService();

	public abstract FollowDao<F> getFollowDao();

	@Override
	public List<F> search(Paginator paginator, Object... objects) throws ErrorException {
		return getFollowDao().search(paginator, objects);
	}

	@Override
	public T get(F follow) throws ErrorException {
		// A null follow gives null; any other follow must implement Identifiable, or the cast
		// throws ClassCastException.
		return follow == null ? null : getPersistService().get(((Identifiable) follow).getId());
	}

	@Override
	public void remove(F follow) throws ErrorException {
		// Re-read under the access strategy, so only a row the caller can read is removed. An
		// unknown id does nothing.
		T entity = get(follow);
		if (entity != null) {
			getPersistService().remove(entity);
		}
	}
}

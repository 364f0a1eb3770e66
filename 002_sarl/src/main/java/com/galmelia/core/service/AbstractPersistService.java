/*
 * Generic persistence of one entity class through the current thread's session. verify turns Bean
 * Validation violations into message keys. add stamps an Access owner taken from SecurityContext
 * on classes whose metadata has an access property. get reads through DaoService.createCriteria,
 * so the class's access strategy filters it. remove reloads the entity through get before
 * deleting, so a row hidden by the strategy is left alone. Every method needs an open transaction,
 * as invoke provides.
 */
package com.galmelia.core.service;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.ErrorException;
import com.galmelia.core.entity.MessageKey;
import com.galmelia.core.entity.Result;
import com.galmelia.core.security.SecurityContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.validation.ConstraintViolation;
import javax.validation.Path;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.hibernate.metadata.ClassMetadata;

/**
 * Validation, creation, update, removal and reading of one entity class, in the transaction of
 * the current call.
 */
public abstract class AbstractPersistService<T> implements PersistService<T> {

	/**
	 * One validator shared by every subclass, built when the class loads.
	 */
	private static final Validator theValidator = Validation.buildDefaultValidatorFactory().getValidator();

	protected final Class<T> entityClass;

	protected AbstractPersistService(Class<T> entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * One key per violated property: "error." and the property name split at its capitals, such
	 * as error.date.first.exercice for dateFirstExercice.
	 */
	@Override
	public List<MessageKey> verify(T entity) throws ErrorException {
		List<MessageKey> listError = new ArrayList<MessageKey>();
		if (entity != null) {
			Set<String> keys = new TreeSet<String>();
			for (ConstraintViolation<T> violation : theValidator.validate(entity)) {
				String property = null;
				// The last node names the leaf property: for a path address.zipCode, property ends
				// as zipCode.
				for (Path.Node node : violation.getPropertyPath()) {
					property = node.getName();
				}
				if (property != null) {
					// The TreeSet keeps one key when several constraints fail on one property, and
					// sorts the keys.
					keys.add("error." + property.replaceAll("([A-Z])", ".$1").toLowerCase());
				}
			}
			for (String key : keys) {
				listError.add(new MessageKey(key));
			}
		}
		return listError;
	}

	/**
	 * Gives a new entity its defaults: an owner, the caller.
	 */
	public void init(T entity) {
		if (entity != null && hasAccess() && getMetadata().getPropertyValue(entity, "access") == null) {
			setOwner(entity);
		}
	}

	@Override
	public Result add(T entity) throws ErrorException {
		init(entity);
		// The owner becomes the caller whether or not init set it, so an access already on the
		// entity is replaced.
		if (hasAccess()) {
			setOwner(entity);
		}
		getSession().save(entity);
		return new Result(entity);
	}

	@Override
	public Result update(T entity) throws ErrorException {
		// merge returns the managed copy; the Result carries that copy, not the argument.
		return new Result(getSession().merge(entity));
	}

	@Override
	public void remove(T entity) throws ErrorException {
		// The id is read from the given object and the row is reloaded through get, so the access
		// strategy decides visibility. A null id, or a row the caller may not read, deletes
		// nothing.
		Long id = (Long) getSession().getSessionFactory().getPersistenceUnitUtil().getIdentifier(entity);
		T persistent = id == null ? null : get(id);
		if (persistent != null) {
			getSession().delete(persistent);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get(Long id) throws ErrorException {
		// Under the class's access strategy, an id the caller may not read gives null, not an
		// error.
		return (T) DaoFactory.getDaoService().createCriteria(entityClass).add(Restrictions.idEq(id)).uniqueResult();
	}

	private Session getSession() {
		return DaoFactory.getDaoService().getSession();
	}

	private ClassMetadata getMetadata() {
		return getSession().getSessionFactory().getClassMetadata(entityClass);
	}

	private boolean hasAccess() {
		return DaoFactory.getDaoService().hasAccess(entityClass);
	}

	private void setOwner(T entity) {
		Access access = new Access();
		access.setIdOwner(SecurityContext.getUserId());
		// Set through the class metadata, so entities need no common setter for access.
		getMetadata().setPropertyValue(entity, "access", access);
	}
}

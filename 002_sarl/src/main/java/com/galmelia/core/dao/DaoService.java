package com.galmelia.core.dao;

import com.galmelia.core.security.SecurityContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.criterion.Restrictions;

/**
 * Sessions on the database named by the settings, and the criteria that read it under the access
 * strategy of each class. The galmelia tables (users and accounts) live in the same database.
 */
public class DaoService {

	/**
	 * By default a user reads only the rows he owns.
	 */
	private static final AccessStrategy OWNER_STRATEGY = new AccessStrategy() {
		@Override
		public void apply(Criteria criteria) {
			// The caller is read from SecurityContext at the moment the criteria is built.
			criteria.add(Restrictions.eq("access.idOwner", SecurityContext.getUserId()));
		}
	};

	/**
	 * A plain HashMap; the strategies are added in initServices, before the server takes calls.
	 */
	private final Map<Class<?>, AccessStrategy> accessStrategies = new HashMap<Class<?>, AccessStrategy>();

	private SessionFactory sessionFactory;

	DaoService() {
	}

	public void open(String url) {
		Configuration configuration = new Configuration().configure();
		// Only the URL comes from the settings; the rest of the configuration is read from
		// hibernate.cfg.xml.
		configuration.setProperty("hibernate.connection.url", url);
		sessionFactory = configuration.buildSessionFactory();
	}

	public void close() {
		if (sessionFactory != null) {
			sessionFactory.close();
			sessionFactory = null;
		}
	}

	/**
	 * The session of the current thread, bound to its transaction.
	 */
	public Session getSession() {
		// Throws NullPointerException before open or after close.
		return sessionFactory.getCurrentSession();
	}

	public Session getGalmeliaSession() {
		return getSession();
	}

	public void addAccessStrategy(Class<?> entityClass, AccessStrategy strategy) {
		accessStrategies.put(entityClass, strategy);
	}

	/**
	 * A criteria on the class with the root alias "this", restricted by the access strategy of the
	 * class when its rows have an owner.
	 */
	public Criteria createCriteria(Class<?> entityClass) {
		Criteria criteria = getSession().createCriteria(entityClass);
		if (hasAccess(entityClass)) {
			// Exact class lookup. The owner rule covers any class that has an access property and
			// no strategy.
			AccessStrategy strategy = accessStrategies.get(entityClass);
			(strategy == null ? OWNER_STRATEGY : strategy).apply(criteria);
		}
		return criteria;
	}

	/**
	 * Whether the rows of the class have an owner.
	 */
	public boolean hasAccess(Class<?> entityClass) {
		// The class must be mapped; getClassMetadata gives null for an unmapped class, and this
		// line then throws.
		return Arrays.asList(sessionFactory.getClassMetadata(entityClass).getPropertyNames()).contains("access");
	}
}

/*
 * Base for the CSV seeding initializers: holds the Hibernate session and owner id a subclass uses,
 * which loads its data in start and tags each entity through createAccess.
 */
package com.galmelia.sarl.init;

import com.galmelia.core.entity.Access;

import java.util.logging.Logger;

import org.hibernate.Session;

public abstract class DefaultInitializer {

	/**
	 * Named after CategoryInitializer but shared by every subclass.
	 */
	protected static final Logger LOG = Logger.getLogger(CategoryInitializer.class.getName());
	
	protected final Long idFacomManager;
	protected final Session session;
	
	protected DefaultInitializer(Session session, Long idFacomManager) {
		this.idFacomManager = idFacomManager;
		this.session = session;
	}
	
	public abstract  void start() throws Exception;

	protected Access createAccess() {
		Access access = new Access();
		access.setIdOwner(idFacomManager);
		return access;
	}
	

}

/*
 * Helpers for PopulateDatabase implementations. The create methods build unsaved users with a
 * fixed role and unsaved accounts. addAccount persists an account, then its user linked to it.
 * Subclasses supply both populate methods.
 */
package com.galmelia.core.init;

import com.galmelia.core.dao.DaoFactory;
import com.galmelia.core.entity.account.Account;
import com.galmelia.core.entity.account.Role;
import com.galmelia.core.entity.user.User;

import java.util.logging.Logger;

import org.hibernate.Session;

/**
 * Builds the users and accounts of the galmelia database.
 */
public abstract class DefaultPopulateDatabase implements PopulateDatabase {

	/**
	 * Protected so that subclasses log under this class's name.
	 */
	protected static final Logger LOG = Logger.getLogger(DefaultPopulateDatabase.class.getName());

	protected User createManager(String name, String password) {
		return createUser(name, password, Role.MANAGER);
	}

	protected User createAnonymous(String name, String password) {
		return createUser(name, password, Role.ANONYMOUS);
	}

	protected User createAdmin(String name, String password) {
		return createUser(name, password, Role.ADMIN);
	}

	protected Account createAccount(String name) {
		Account account = new Account();
		account.setName(name);
		return account;
	}

	/**
	 * Saves the account and its user in the transaction of the galmelia session.
	 */
	protected void addAccount(Account account, User user) {
		Session session = DaoFactory.getDaoService().getGalmeliaSession();
		// The account is saved first, so it is already persistent when the user that references it
		// is saved.
		session.save(account);
		user.setAccount(account);
		session.save(user);
	}

	/**
	 * The user is not saved here; it is persisted only when passed to addAccount.
	 */
	private User createUser(String name, String password, Role role) {
		User user = new User();
		user.setName(name);
		user.setPassword(password);
		user.setRole(role);
		return user;
	}
}

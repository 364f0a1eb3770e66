/*
 * Holds the user of the call per thread. invoke sets it before the service runs and clears it
 * afterwards. The DAO owner strategy and AbstractPersistService read its id.
 */
package com.galmelia.core.security;

import com.galmelia.core.entity.account.Role;
import com.galmelia.core.entity.user.User;

/**
 * The user of the remote call the current thread serves.
 */
public class SecurityContext {

	private static final ThreadLocal<User> theUser = new ThreadLocal<User>();

	public static void setUser(User user) {
		// Null removes the entry instead of storing null, so the thread keeps no reference after a
		// call.
		if (user == null) {
			theUser.remove();
		} else {
			theUser.set(user);
		}
	}

	public static Long getUserId() {
		User user = theUser.get();
		// Null when no user is set, as outside a remote call.
		return user == null ? null : user.getId();
	}

	public static boolean hasRole(Role role) {
		User user = theUser.get();
		return user != null && user.getRole() == role;
	}
}

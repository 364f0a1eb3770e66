package com.galmelia.core.entity.account;

/**
 * Rôle d'un utilisateur.
 */
public enum Role {
    /**
     * Stored by name in User, so renaming a constant breaks saved rows while reordering does not.
     */
    MANAGER,
    ADMIN,
    ANONYMOUS
}

/*
 * Persistent application user stored in the GalmeliaUser table. It holds a unique login name, a
 * password, a role, an embedded owner Access and a link to an Account.
 */
package com.galmelia.core.entity.user;

import com.galmelia.core.entity.Access;
import com.galmelia.core.entity.account.Account;
import com.galmelia.core.entity.account.Role;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.EnumType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Utilisateur de la base galmelia. The table is not named USER, a reserved word of the database.
 */
@Entity
@Table(name = "GalmeliaUser")
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Unique column, so the database rejects saving a second user with the same name.
     */
    @Column(unique = true)
    private String name;

    private String password;

    /**
     * EnumType.STRING stores the constant name. Reordering Role is therefore harmless, but
     * renaming a constant breaks rows already stored.
     */
    @Enumerated(EnumType.STRING)
    private Role role;

    private Access access;

    /**
     * Many users can share one Account. There is no cascade, so saving a user does not save its
     * account.
     */
    @ManyToOne
    private Account account;

    public Long getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}

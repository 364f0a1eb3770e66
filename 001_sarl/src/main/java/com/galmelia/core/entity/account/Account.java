/*
 * Persistent customer account with a generated id, a name and an embedded Client.
 */
package com.galmelia.core.entity.account;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Compte d'un client de la base galmelia.
 */
@Entity
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private String name;

    /**
     * Created with the account, so getClient returns a ready object on a new account for callers
     * to fill in. There is no setter.
     */
    private Client client = new Client();

    public void setName(String name) {
        this.name = name;
    }

    public Client getClient() {
        return client;
    }
}

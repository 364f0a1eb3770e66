/*
 * Embeddable holder of a client key and an email address, stored as columns of the embedding
 * entity's row and written through setters.
 */
package com.galmelia.core.entity.account;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Le client titulaire d'un compte.
 */
@Embeddable
public class Client implements Serializable {

    private static final long serialVersionUID = 1L;

    private String clientKey;

    private String mail;

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}

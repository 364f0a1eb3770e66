/*
 * Mapped superclass that gives each entity extending it a generated id and an owner Access. It
 * maps no table of its own.
 */
package com.galmelia.home.entity.profile;

import com.galmelia.core.entity.Access;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * Profil de l'utilisateur, un par propriétaire.
 */
@MappedSuperclass
public class Profile implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;
}

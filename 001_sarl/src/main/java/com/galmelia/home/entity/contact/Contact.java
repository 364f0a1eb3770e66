/*
 * Persistent contact person in the Contact table with a generated id, a first name, an embedded
 * address and an optional photo.
 */
package com.galmelia.home.entity.contact;

import com.galmelia.home.entity.address.Address;

import java.io.Serializable;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * Personne à contacter.
 */
@Entity
@Table(name = "Contact")
public class Contact implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private String firstName;

    /**
     * The Address columns, including those of its Coordinate, are stored in the Contact row.
     */
    @Embedded
    private Address address;

    @Lob
    private byte[] photo;

    public Contact() {
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }
}

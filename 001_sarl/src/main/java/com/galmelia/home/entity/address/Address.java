/*
 * Embeddable postal address with a street, complement, city, postal code and country, plus
 * embedded Coordinate details. All of these are stored as columns of the row of the entity that
 * embeds it.
 */
package com.galmelia.home.entity.address;

import com.galmelia.home.entity.coordinate.Coordinate;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.Embedded;

/**
 * Adresse postale et coordonnées.
 */
@Embeddable
public class Address implements Serializable {

    private static final long serialVersionUID = 1L;

    private String address;
    private String complement;
    private String city;
    /**
     * Boxed so that a contact or tier may be saved with no address.
     */
    private Integer postalCode;
    private String country;

    /**
     * Coordinate is embedded too, so its fields also become columns of the owning row.
     */
    @Embedded
    private Coordinate coordinate;

    public Address() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns 0 for a missing postal code, so through this getter an unset code looks the same as
     * 0.
     */
    public int getPostalCode() {
        return postalCode == null ? 0 : postalCode;
    }

    /**
     * Takes an int, so this setter cannot put the code back to null.
     */
    public void setPostalCode(int postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }
}

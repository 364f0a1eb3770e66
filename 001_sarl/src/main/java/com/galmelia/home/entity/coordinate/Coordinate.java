/*
 * Embeddable set of contact channels (phone, gsm, fax, email and web site), each a plain string
 * with no format check. They are stored as columns of the embedding row, such as an Address inside
 * a Contact.
 */
package com.galmelia.home.entity.coordinate;

import java.io.Serializable;

import javax.persistence.Embeddable;

/**
 * Téléphones, courriel et site.
 */
@Embeddable
public class Coordinate implements Serializable {

    private static final long serialVersionUID = 1L;

    private String phone;
    private String gsm;
    private String fax;
    private String email;
    private String webSite;

    public Coordinate() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGsm() {
        return gsm;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }
}

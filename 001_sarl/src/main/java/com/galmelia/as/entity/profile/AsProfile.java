/*
 * Company profile fields added to Profile: a company name, creation and first invoice dates, a
 * SIRET number, an activity type, a remark, and one-to-one links to a contact and a tier. As a
 * mapped superclass it has no table of its own. Its columns are added to the table of each entity
 * that extends it. The contact and tier are saved, merged and removed together with the profile.
 */
package com.galmelia.as.entity.profile;

import com.galmelia.ae.entity.profile.model.ActivityType;
import com.galmelia.home.entity.contact.Contact;
import com.galmelia.home.entity.profile.Profile;
import com.galmelia.home.entity.tier.Tier;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Enumerated;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Profil d'une société : dénomination, dates, contact et tiers.
 */
@MappedSuperclass
public class AsProfile extends Profile {

    private static final long serialVersionUID = 1L;

    private String denomination;

    /**
     * Both dates are stored as DATE, so the time of day is dropped.
     */
    @Temporal(TemporalType.DATE)
    private Date dateCreation;

    @Temporal(TemporalType.DATE)
    private Date dateFirstInvoice;

    private String siret;

    @Enumerated
    private ActivityType activityType = ActivityType.EMPTY;

    /**
     * CascadeType.ALL makes persisting, merging or removing the profile do the same to this
     * contact.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private Contact contact;

    /**
     * The tier gets the same cascade as the contact. Here the field is named tiers while its type
     * is Tier.
     */
    @OneToOne(cascade = CascadeType.ALL)
    private Tier tiers;

    private String observation;

    public AsProfile() {
    }

    public String getDenomination() {
        return denomination;
    }

    public void setDenomination(String denomination) {
        this.denomination = denomination;
    }

    public Date getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(Date dateCreation) {
        this.dateCreation = dateCreation;
    }

    public Date getDateFirstInvoice() {
        return dateFirstInvoice;
    }

    public void setDateFirstInvoice(Date dateFirstInvoice) {
        this.dateFirstInvoice = dateFirstInvoice;
    }

    public String getSiret() {
        return siret;
    }

    public void setSiret(String siret) {
        this.siret = siret;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public Tier getTiers() {
        return tiers;
    }

    public void setTiers(Tier tiers) {
        this.tiers = tiers;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }
}

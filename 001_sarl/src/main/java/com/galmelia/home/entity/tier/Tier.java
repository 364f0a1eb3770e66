/*
 * JPA entity for a tier stored in the Tier table: a name, an embedded address and logo, two enum
 * classifications and a flag that makes it visible to every user. The name, address and logo have
 * getters and setters. The part type, tiers type and public flag can only be written here, and the
 * id is generated by the provider.
 */
package com.galmelia.home.entity.tier;

import com.galmelia.core.entity.Access;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.logo.Logo;
import com.galmelia.home.entity.model.PartType;
import com.galmelia.home.entity.tier.model.TiersType;

import java.io.Serializable;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Tiers : client, fournisseur ou administration.
 */
@Entity
@Table(name = "Tier")
public class Tier implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private Access access;

    private String tierName;

    @Embedded
    private Address address;

    @Embedded
    private Logo logo;

    @Enumerated
    private PartType partType;

    @Enumerated
    private TiersType tiersType;

    /**
     * Visible by every user when true.
     */
    private boolean publicTier = false;

    /**
     * No-argument constructor, which JPA needs to instantiate the entity.
     */
    public Tier() {
    }

    public Long getId() {
        return id;
    }

    public String getTierName() {
        return tierName;
    }

    public void setTierName(String tierName) {
        this.tierName = tierName;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public void setPartType(PartType partType) {
        this.partType = partType;
    }

    public void setTiersType(TiersType tiersType) {
        this.tiersType = tiersType;
    }

    /**
     * Writes the publicTier field, although the method is named setPublic rather than
     * setPublicTier.
     */
    public void setPublic(boolean publicTier) {
        this.publicTier = publicTier;
    }
}

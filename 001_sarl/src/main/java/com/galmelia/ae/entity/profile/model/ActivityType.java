package com.galmelia.ae.entity.profile.model;

/**
 * Activité de l'entreprise. EMPTY marque "non choisi".
 */
public enum ActivityType {

    /**
     * Stored by ordinal in AsProfile, so keep EMPTY first and add new values only at the end.
     */
    EMPTY, // place holder
    TRADE,
    SERVICE,
    CRAFT
}

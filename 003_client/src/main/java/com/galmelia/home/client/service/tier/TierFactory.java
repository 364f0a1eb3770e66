/*
 * Holds one client proxy of FollowTierService, created on the first call through the SRMI service
 * factory and cached statically; the invoice form loads picked tiers through it.
 */
package com.galmelia.home.client.service.tier;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.tier.FollowTierService;

/**
 * The remote FollowTierService.
 */
public class TierFactory {

    private static FollowTierService theFollowTierService;

    public static FollowTierService getFollowTierService() {
        if (theFollowTierService == null) {
            theFollowTierService = (FollowTierService) SrmiFactory.getSrmiServiceFactory().createService(FollowTierService.class);
        }
        return theFollowTierService;
    }
}

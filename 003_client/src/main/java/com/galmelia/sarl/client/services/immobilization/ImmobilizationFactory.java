/*
 * Hands out client-side proxies for four immobilization services, creating each lazily through the
 * SRMI service factory and caching it in a static field. The first call to a getter creates the
 * proxy and stores it, and later calls return that same object, so every caller in the client
 * shares one instance per service. The getters are independent and can be called in any order.
 */
package com.galmelia.sarl.client.services.immobilization;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.sarl.service.immobilization.FollowImmobilizationLifeService;
import com.galmelia.sarl.service.immobilization.FollowImmobilizationService;
import com.galmelia.sarl.service.immobilization.ImmobilizationLifeService;
import com.galmelia.sarl.service.immobilization.ImmobilizationService;

public class ImmobilizationFactory {

    /**
     * Immobilization life service
     */
    private static ImmobilizationLifeService        theImmobilizationLifeService;

    /**
     * Follow immobilization life service
     */
    private static FollowImmobilizationLifeService  theFollowImmobilizationLifeService;

    /**
     * Immobilization service
     */
    private static ImmobilizationService            theImmobilizationService;

    /**
     * Follow immobilization service
     */
    private static FollowImmobilizationService      theFollowImmobilizationService;

    public static ImmobilizationLifeService getImmobilizationLifeService() {
        // A null field means the proxy is not created yet; if createService returns null, nothing
        // is cached and the next call tries again.
        if (theImmobilizationLifeService == null) {
            theImmobilizationLifeService = (ImmobilizationLifeService) SrmiFactory.getSrmiServiceFactory().createService(ImmobilizationLifeService.class);
        }
        return theImmobilizationLifeService;
    }

    /**
     * Same lazy pattern; each getter fills only its own field, so asking for one service never
     * creates the others.
     */
    public static FollowImmobilizationLifeService getFollowImmobilizationLifeService() {
        if (theFollowImmobilizationLifeService == null) {
            theFollowImmobilizationLifeService = (FollowImmobilizationLifeService) SrmiFactory.getSrmiServiceFactory().createService(FollowImmobilizationLifeService.class);
        }
        return theFollowImmobilizationLifeService;
    }

    public static ImmobilizationService getImmobilizationService() {

        if (theImmobilizationService == null) {
            theImmobilizationService = (ImmobilizationService) SrmiFactory.getSrmiServiceFactory().createService(ImmobilizationService.class);
        }
        return theImmobilizationService;
    }

    public static FollowImmobilizationService getFollowImmobilizationService() {
        if (theFollowImmobilizationService == null) {
            theFollowImmobilizationService = (FollowImmobilizationService) SrmiFactory.getSrmiServiceFactory().createService(FollowImmobilizationService.class);
        }
        return theFollowImmobilizationService;
    }
}

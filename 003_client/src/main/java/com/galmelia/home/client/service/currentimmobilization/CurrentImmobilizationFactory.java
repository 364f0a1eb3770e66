/*
 * Holds one client proxy each of FollowCurrentImmobilizationService and
 * CurrentImmobilizationService, both created through the SRMI service factory. Each getter creates
 * its proxy only on its first call, caches it in its own static field and returns that object
 * afterwards. The two caches are independent, so calling one getter never creates the other proxy.
 */
package com.galmelia.home.client.service.currentimmobilization;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.currentimmobilization.FollowCurrentImmobilizationService;
import com.galmelia.home.service.currentimmobilization.CurrentImmobilizationService;

/**
 * The remote FollowCurrentImmobilizationService and CurrentImmobilizationService.
 */
public class CurrentImmobilizationFactory {

    private static FollowCurrentImmobilizationService theFollowCurrentImmobilizationService;

    public static FollowCurrentImmobilizationService getFollowCurrentImmobilizationService() {
        if (theFollowCurrentImmobilizationService == null) {
            theFollowCurrentImmobilizationService = (FollowCurrentImmobilizationService) SrmiFactory.getSrmiServiceFactory().createService(FollowCurrentImmobilizationService.class);
        }
        return theFollowCurrentImmobilizationService;
    }

    /**
     * Cached apart from the follow service above, so it is created only when this getter is first
     * called.
     */
    private static CurrentImmobilizationService theCurrentImmobilizationService;

    public static CurrentImmobilizationService getCurrentImmobilizationService() {
        if (theCurrentImmobilizationService == null) {
            theCurrentImmobilizationService = (CurrentImmobilizationService) SrmiFactory.getSrmiServiceFactory().createService(CurrentImmobilizationService.class);
        }
        return theCurrentImmobilizationService;
    }
}

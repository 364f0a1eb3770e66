package com.galmelia.home.client.service.currentimmobilization;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.currentimmobilization.FollowCurrentImmobilizationService;

/**
 * The remote FollowCurrentImmobilizationService.
 */
public class CurrentImmobilizationFactory {

    private static FollowCurrentImmobilizationService theFollowCurrentImmobilizationService;

    public static FollowCurrentImmobilizationService getFollowCurrentImmobilizationService() {
        if (theFollowCurrentImmobilizationService == null) {
            theFollowCurrentImmobilizationService = (FollowCurrentImmobilizationService) SrmiFactory.getSrmiServiceFactory().createService(FollowCurrentImmobilizationService.class);
        }
        return theFollowCurrentImmobilizationService;
    }
}

/*
 * Holds one client proxy of FollowNatureService. It is created on the first call through the SRMI
 * service factory and cached in a static field for later calls.
 */
package com.galmelia.home.client.service.nature;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.nature.FollowNatureService;

/**
 * The remote FollowNatureService.
 */
public class NatureFactory {

    private static FollowNatureService theFollowNatureService;

    public static FollowNatureService getFollowNatureService() {
        if (theFollowNatureService == null) {
            theFollowNatureService = (FollowNatureService) SrmiFactory.getSrmiServiceFactory().createService(FollowNatureService.class);
        }
        return theFollowNatureService;
    }
}

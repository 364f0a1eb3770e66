package com.galmelia.home.client.service.theme;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.theme.FollowThemeService;

/**
 * The remote FollowThemeService.
 */
public class ThemeFactory {

    private static FollowThemeService theFollowThemeService;

    public static FollowThemeService getFollowThemeService() {
        if (theFollowThemeService == null) {
            theFollowThemeService = (FollowThemeService) SrmiFactory.getSrmiServiceFactory().createService(FollowThemeService.class);
        }
        return theFollowThemeService;
    }
}

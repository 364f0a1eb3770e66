/*
 * Holds one client proxy each of FollowThemeService and ThemeService, each created on the first
 * call of its own getter through the SRMI service factory. Each is cached in its own static field
 * and returned unchanged afterwards.
 */
package com.galmelia.home.client.service.theme;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.theme.FollowThemeService;
import com.galmelia.home.service.theme.ThemeService;

/**
 * The remote FollowThemeService and ThemeService.
 */
public class ThemeFactory {

    private static FollowThemeService theFollowThemeService;

    public static FollowThemeService getFollowThemeService() {
        if (theFollowThemeService == null) {
            theFollowThemeService = (FollowThemeService) SrmiFactory.getSrmiServiceFactory().createService(FollowThemeService.class);
        }
        return theFollowThemeService;
    }

    /**
     * Cached separately from the follow service; PanelHomeTheme saves through this one.
     */
    private static ThemeService theThemeService;

    public static ThemeService getThemeService() {
        if (theThemeService == null) {
            theThemeService = (ThemeService) SrmiFactory.getSrmiServiceFactory().createService(ThemeService.class);
        }
        return theThemeService;
    }
}

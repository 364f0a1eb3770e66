package com.galmelia.core.client.authentificator;

/**
 * Entry point of the user information.
 */
public final class InfoUserServiceFactory {

    private static InfoUserService theInfoUserService;

    private InfoUserServiceFactory() {
    }

    public static InfoUserService getInfoUserService() {
        if (theInfoUserService == null) {
            theInfoUserService = new InfoUserService();
        }
        return theInfoUserService;
    }
}

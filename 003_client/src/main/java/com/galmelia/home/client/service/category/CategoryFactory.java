/*
 * Holds one client proxy of FollowCategoryService. It is created on the first call through the
 * SRMI service factory and cached in a static field, and later calls return the same object.
 */
package com.galmelia.home.client.service.category;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.category.FollowCategoryService;

/**
 * The remote FollowCategoryService.
 */
public class CategoryFactory {

    private static FollowCategoryService theFollowCategoryService;

    public static FollowCategoryService getFollowCategoryService() {
        if (theFollowCategoryService == null) {
            theFollowCategoryService = (FollowCategoryService) SrmiFactory.getSrmiServiceFactory().createService(FollowCategoryService.class);
        }
        return theFollowCategoryService;
    }
}

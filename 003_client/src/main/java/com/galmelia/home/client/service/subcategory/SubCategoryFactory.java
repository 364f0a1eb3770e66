/*
 * Holds one client proxy of FollowSubCategoryService. It is created on the first call through the
 * SRMI service factory and cached in a static field, and every later call returns it.
 */
package com.galmelia.home.client.service.subcategory;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.subcategory.FollowSubCategoryService;

/**
 * The remote FollowSubCategoryService.
 */
public class SubCategoryFactory {

    private static FollowSubCategoryService theFollowSubCategoryService;

    public static FollowSubCategoryService getFollowSubCategoryService() {
        if (theFollowSubCategoryService == null) {
            theFollowSubCategoryService = (FollowSubCategoryService) SrmiFactory.getSrmiServiceFactory().createService(FollowSubCategoryService.class);
        }
        return theFollowSubCategoryService;
    }
}

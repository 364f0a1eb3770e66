package com.galmelia.ae.client.services.product;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.ae.service.product.FollowProductService;

/**
 * The remote FollowProductService.
 */
public class ProductFactory {

    private static FollowProductService theFollowProductService;

    public static FollowProductService getFollowProductService() {
        if (theFollowProductService == null) {
            theFollowProductService = (FollowProductService) SrmiFactory.getSrmiServiceFactory().createService(FollowProductService.class);
        }
        return theFollowProductService;
    }
}

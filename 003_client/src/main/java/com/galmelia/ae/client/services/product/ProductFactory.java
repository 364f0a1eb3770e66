/*
 * Holds a client-side FollowProductService and a ProductService, each created through the SRMI
 * service factory on the first call to its own getter and then kept in a static field for every
 * later call. The two caches are independent, so asking for one never creates the other.
 */
package com.galmelia.ae.client.services.product;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.ae.service.product.FollowProductService;
import com.galmelia.ae.service.product.ProductService;

/**
 * The remote FollowProductService and ProductService.
 */
public class ProductFactory {

    private static FollowProductService theFollowProductService;

    public static FollowProductService getFollowProductService() {
        if (theFollowProductService == null) {
            theFollowProductService = (FollowProductService) SrmiFactory.getSrmiServiceFactory().createService(FollowProductService.class);
        }
        return theFollowProductService;
    }

    private static ProductService theProductService;

    public static ProductService getProductService() {
        if (theProductService == null) {
            theProductService = (ProductService) SrmiFactory.getSrmiServiceFactory().createService(ProductService.class);
        }
        return theProductService;
    }
}

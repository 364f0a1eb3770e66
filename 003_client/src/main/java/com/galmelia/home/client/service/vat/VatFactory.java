/*
 * Holds one client proxy of FollowVatService, created on the first call through the SRMI service
 * factory and cached statically; it serves the VAT list and the invoice form.
 */
package com.galmelia.home.client.service.vat;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.vat.FollowVatService;

/**
 * The remote FollowVatService.
 */
public class VatFactory {

    private static FollowVatService theFollowVatService;

    public static FollowVatService getFollowVatService() {
        if (theFollowVatService == null) {
            theFollowVatService = (FollowVatService) SrmiFactory.getSrmiServiceFactory().createService(FollowVatService.class);
        }
        return theFollowVatService;
    }
}

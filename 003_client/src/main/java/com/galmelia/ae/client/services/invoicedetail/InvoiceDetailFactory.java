/*
 * Holds one client-side FollowInvoiceDetailService, kept in a static field that stays null until
 * the first call.
 */
package com.galmelia.ae.client.services.invoicedetail;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.ae.service.invoicedetail.FollowInvoiceDetailService;

/**
 * The remote FollowInvoiceDetailService.
 */
public class InvoiceDetailFactory {

    private static FollowInvoiceDetailService theFollowInvoiceDetailService;

    /**
     * The first call creates the service through the SRMI service factory, and each later call
     * returns that same instance.
     */
    public static FollowInvoiceDetailService getFollowInvoiceDetailService() {
        if (theFollowInvoiceDetailService == null) {
            theFollowInvoiceDetailService = (FollowInvoiceDetailService) SrmiFactory.getSrmiServiceFactory().createService(FollowInvoiceDetailService.class);
        }
        return theFollowInvoiceDetailService;
    }
}

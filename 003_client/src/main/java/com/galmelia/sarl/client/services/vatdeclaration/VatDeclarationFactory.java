/*
 * Lazily creates and caches client proxies for the VAT declaration service and its follow
 * counterpart through the SRMI service factory. Each getter creates its proxy on the first call
 * and returns that same object afterwards.
 */
package com.galmelia.sarl.client.services.vatdeclaration;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.sarl.service.vatdeclaration.FollowVatDeclarationService;
import com.galmelia.sarl.service.vatdeclaration.VatDeclarationService;

public class VatDeclarationFactory {

    /**
     * VAT declaration service
     */
    private static VatDeclarationService       theVatDeclarationService;

    /**
     * Cached follow VAT declaration proxy; it stays null until its getter runs and gets a non-null
     * result.
     */
    private static FollowVatDeclarationService theFollowVatDeclarationService;

    public static VatDeclarationService getVatDeclarationService() {
        if (theVatDeclarationService == null) {
            theVatDeclarationService = (VatDeclarationService) SrmiFactory.getSrmiServiceFactory().createService(VatDeclarationService.class);
        }
        return theVatDeclarationService;
    }

    public static FollowVatDeclarationService getFollowVatDeclarationService() {
        if (theFollowVatDeclarationService == null) {
            theFollowVatDeclarationService = (FollowVatDeclarationService) SrmiFactory.getSrmiServiceFactory().createService(FollowVatDeclarationService.class);
        }
        return theFollowVatDeclarationService;
    }

}

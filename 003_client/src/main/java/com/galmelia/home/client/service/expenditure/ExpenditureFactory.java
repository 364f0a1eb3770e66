/*
 * Holds one client proxy of ExpenditureService. It is created on the first call through the SRMI
 * service factory, cached in a static field and returned unchanged afterwards.
 */
package com.galmelia.home.client.service.expenditure;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.expenditure.ExpenditureService;

/**
 * The remote ExpenditureService.
 */
public class ExpenditureFactory {

    private static ExpenditureService theExpenditureService;

    public static ExpenditureService getExpenditureService() {
        if (theExpenditureService == null) {
            theExpenditureService = (ExpenditureService) SrmiFactory.getSrmiServiceFactory().createService(ExpenditureService.class);
        }
        return theExpenditureService;
    }
}

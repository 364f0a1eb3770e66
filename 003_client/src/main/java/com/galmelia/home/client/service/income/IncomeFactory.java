/*
 * Holds one client proxy of IncomeService, created on first use through the SRMI service factory
 * and cached statically; the income form saves through it.
 */
package com.galmelia.home.client.service.income;

import com.galmelia.core.client.service.srmi.SrmiFactory;
import com.galmelia.home.service.income.IncomeService;

/**
 * The remote IncomeService.
 */
public class IncomeFactory {

    private static IncomeService theIncomeService;

    public static IncomeService getIncomeService() {
        if (theIncomeService == null) {
            theIncomeService = (IncomeService) SrmiFactory.getSrmiServiceFactory().createService(IncomeService.class);
        }
        return theIncomeService;
    }
}

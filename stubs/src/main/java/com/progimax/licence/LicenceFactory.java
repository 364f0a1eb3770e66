package com.progimax.licence;

/**
 * Stands in for the outside licence client's entry point.
 */
public final class LicenceFactory {

    private static LicenceService theLicenceService;

    private LicenceFactory() {
    }

    public static LicenceService getLicenceService() {
        if (theLicenceService == null) {
            theLicenceService = new LicenceService();
        }
        return theLicenceService;
    }
}

package com.progimax.licence;

/**
 * Stands in for the client of the outside licence server. This stand-in knows no licence: it
 * refuses every activation, so no copy is ever paid.
 */
public class LicenceService {

    public static final String REFUSED = "The licence server refuses this activation: no licence is known for it.";

    /**
     * @return true when the copy is past its trial
     */
    public boolean isExpired() {
        return true;
    }

    /**
     * @return true when the copy is paid
     */
    public boolean isBuy() {
        return false;
    }

    /**
     * Asks the licence server to activate the copy for the company.
     *
     * @throws LicenceException always: the stand-in refuses
     */
    public void activate(String company, String key) throws LicenceException {
        throw new LicenceException(REFUSED);
    }
}

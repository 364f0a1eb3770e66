package com.progimax.licence;

/**
 * Stands in for the outside licence client's refusal.
 */
public class LicenceException extends Exception {

    public LicenceException(String message) {
        super(message);
    }
}

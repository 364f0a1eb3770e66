package com.galmelia.core.entity;

/**
 * Exception technique remontée par les services.
 */
public class ErrorException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Checked, and only built around a cause, so the underlying exception is always kept.
     */
    public ErrorException(Throwable cause) {
        super(cause);
    }
}

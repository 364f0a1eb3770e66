package com.galmelia.core.client.abstractpanel;

import javax.swing.JLabel;

/**
 * Ties a service error key to the message shown and to the label under its field.
 */
public class KeyMapping {

    private final String errorKey;
    private final String messageKey;
    private final JLabel errorLabel;

    public KeyMapping(String errorKey, String messageKey, JLabel errorLabel) {
        this.errorKey = errorKey;
        this.messageKey = messageKey;
        this.errorLabel = errorLabel;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public JLabel getErrorLabel() {
        return errorLabel;
    }
}

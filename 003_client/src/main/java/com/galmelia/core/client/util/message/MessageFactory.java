/*
 * Holds one MessageService, created on the first getMessageService call and returned on every
 * later call; the class cannot be instantiated.
 */
package com.galmelia.core.client.util.message;

/**
 * Entry point of the texts and messages.
 */
public final class MessageFactory {

    private static MessageService theMessageService;

    private MessageFactory() {
    }

    public static MessageService getMessageService() {
        if (theMessageService == null) {
            theMessageService = new MessageService();
        }
        return theMessageService;
    }
}

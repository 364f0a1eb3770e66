package com.galmelia.core.client;

/**
 * Common type of the enums that name the panels of every level.
 */
public interface PanelCoreInterfaceEnum {

    /**
     * Every enum already has name(), so implementing enums need no code; the name is also the
     * bundle key of a link's default title.
     */
    String name();
}

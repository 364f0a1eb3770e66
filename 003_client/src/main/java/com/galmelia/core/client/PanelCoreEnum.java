package com.galmelia.core.client;

/**
 * Panels of the core level.
 */
public enum PanelCoreEnum implements PanelCoreInterfaceEnum {

    /**
     * The only core constant; getPanelNoReset answers it through getPanelMenu.
     */
    PanelMenu
}

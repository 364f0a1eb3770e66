package com.galmelia.core.client.style;

/**
 * The looks and feels the client can apply.
 */
public enum Laf {

    /**
     * A constant with no case in LafCore.applyLaf installs nothing; open windows are still
     * refreshed.
     */
    NIMBUS
}

package com.galmelia.home.entity.model;

/**
 * Which rows of reference data a list shows: the user's own and the fixed ones (EMPTY), the
 * others' (ELEMENT_BASE), the user's own changeable ones (ELEMENT_ENTER), those in use
 * (ELEMENT_USE).
 */
public enum AccessModeType {
    /**
     * EMPTY is not an empty list: it shows the user's own rows and the fixed ones.
     */
    EMPTY,
    ELEMENT_BASE,
    ELEMENT_ENTER,
    ELEMENT_USE
}

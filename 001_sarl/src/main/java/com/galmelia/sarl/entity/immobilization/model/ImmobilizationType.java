/*
 * Kinds of immobilization method: EMPTY placeholder, LINEAR or DEGRESSIVE.
 */
package com.galmelia.sarl.entity.immobilization.model;

public enum ImmobilizationType {

    EMPTY, // place holder
    LINEAR,
    DEGRESSIVE
}

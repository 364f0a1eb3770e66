package com.galmelia.sarl.entity.immobilization.model;

/**
 * Kinds of immobilization part. EMPTY stands in for "not chosen" so fields can default to a value
 * other than null.
 */
public enum ImmobilizationPartType {

    EMPTY, // place holder
    IMMOBILIZATION, // Current Immobilization Net
    CURRENT_IMMOBILIZATION // Current Immobilization in progress
}

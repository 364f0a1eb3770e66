package com.galmelia.home.entity.tier.model;

/**
 * Kinds of tiers.
 */
public enum TiersType {

    /**
     * Tier stores this by ordinal; append new kinds after it, never before.
     */
    COMPANY
}

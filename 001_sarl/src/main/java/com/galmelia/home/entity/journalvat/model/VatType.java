package com.galmelia.home.entity.journalvat.model;

/**
 * The kind of VAT of a detail.
 */
public enum VatType {

    /**
     * Stored by ordinal (EMPTY 0, NORMAL 1, IMMO 2); reordering changes existing rows.
     */
    EMPTY,
    NORMAL,
    IMMO
}

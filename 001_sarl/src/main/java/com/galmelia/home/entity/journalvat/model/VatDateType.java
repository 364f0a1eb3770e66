package com.galmelia.home.entity.journalvat.model;

/**
 * The date the VAT of a line is due at.
 */
public enum VatDateType {

    /**
     * EMPTY comes first, with ordinal 0; the others name the event the VAT is due at.
     */
    EMPTY,
    INVOICE,
    CASHED,
    SETTLED
}

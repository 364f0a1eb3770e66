package com.galmelia.home.entity.journalvat.model;

/**
 * The part a VAT journal line comes from.
 */
public enum VatPartType {

    /**
     * EMPTY comes first, with ordinal 0; REFUND_* constants mark lines that come from a refund.
     */
    EMPTY,
    INVOICE,
    REFUND_EXPENDITURE,
    REFUND_INCOME,
    REFUND_TAXE
}

package com.galmelia.home.entity.journalvat.model;

/**
 * The kind of a VAT journal line.
 */
public enum JournalVatType {

    /**
     * EMPTY comes first, with ordinal 0; each other constant is one kind of journal line.
     */
    EMPTY,
    COLLECTED,
    DEDUCTIBLE_TO_BE_REPAID,
    DOM,
    INTRA,
    DEDUCTIBLE,
    DEDUCTIBLE_ON_IMMO,
    REGUL_ON_COLLECTED
}

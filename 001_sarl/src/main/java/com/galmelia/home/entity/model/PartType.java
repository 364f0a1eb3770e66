package com.galmelia.home.entity.model;

/**
 * Sections of the books.
 */
public enum PartType {

    /**
     * Nature stores this by ordinal, INCOME 0 to BANK 4; reordering changes existing rows.
     */
    INCOME,
    EXPENDITURE,
    TAXE,
    CREDIT,
    BANK
}

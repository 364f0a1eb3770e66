package com.galmelia.home.entity.invoicedetail.model;

/**
 * The part of an invoice a detail belongs to.
 */
public enum InvoiceDetailType {

    /**
     * EMPTY comes first, with ordinal 0; the others name the part a detail is in.
     */
    EMPTY,
    EXPENDITURE,
    INCOME
}

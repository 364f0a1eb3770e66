package com.galmelia.core.entity.pagination;

/**
 * Totaux d'une liste paginée.
 */
public interface Amount {

    /**
     * These defaults make totals optional: getAmount reads 0 and setAmount ignores its value.
     */
    default double getAmount() {
        return 0;
    }

    default void setAmount(Double amount) {
    }
}

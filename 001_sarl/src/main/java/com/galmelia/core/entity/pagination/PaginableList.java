package com.galmelia.core.entity.pagination;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Page d'une liste avec les totaux de la recherche.
 */
public class PaginableList<T> extends ArrayList<T> {

    private static final long serialVersionUID = 1L;

    private Amount amount;

    public PaginableList(Collection<? extends T> list, Amount amount) {
        // Copies the given elements; amount is stored without a null check.
        super(list);
        this.amount = amount;
    }

    public Amount getAmount() {
        return amount;
    }
}

/*
 * Describes the requested page: the offset of the first row, the page size, the sort column and
 * the sort direction. By default it asks for 20 rows from the start in ascending order.
 */
package com.galmelia.core.entity.pagination;

import java.io.Serializable;

/**
 * Position, taille et tri de la page demandée.
 */
public class Paginator implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Offset of the first row. With size 20, a value of 40 asks for the rows after the first 40.
     */
    private int first = 0;

    /**
     * Set to 20 with no setter, so every page built from this class has that size.
     */
    private int size = 20;

    private AttributeType attribute;

    private boolean ascending = true;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSize() {
        return size;
    }

    public AttributeType getAttribute() {
        return attribute;
    }

    public void setAttribute(AttributeType attribute) {
        this.attribute = attribute;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}

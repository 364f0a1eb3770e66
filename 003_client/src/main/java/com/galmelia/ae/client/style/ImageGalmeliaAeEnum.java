/*
 * Names the images of the ae level; each constant carries a resource path under /pictures, which
 * the constructor sets and getPath returns.
 */
package com.galmelia.ae.client.style;

import com.galmelia.core.client.style.ImageGalmelia;

/**
 * Images of the ae level.
 */
public enum ImageGalmeliaAeEnum implements ImageGalmelia {

    EMPLOYE("/pictures/employe.png"),
    JOURNAL_BANK("/pictures/journal_bank.png"),
    JOURNAL_EXPENDITURES("/pictures/journal_expenditures.png"),
    JOURNAL_INCOMES("/pictures/journal_incomes.png"),
    JOURNAL_WRITINGS("/pictures/journal_writings.png"),
    MARGIN_EXERCICE("/pictures/margin_exercice.png");

    /**
     * Fixed per constant by the constructor; no setter changes it afterwards.
     */
    private String path;

    private ImageGalmeliaAeEnum(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

/*
 * Image resources for the home level. Each constant stores the path, beginning with "/", given to
 * its constructor, and getPath returns it unchanged for use through the ImageGalmelia interface.
 */
package com.galmelia.home.client.style;

import com.galmelia.core.client.style.ImageGalmelia;

/**
 * Images of the home level.
 */
public enum ImageGalmeliaHomeEnum implements ImageGalmelia {

    ANALYSIS("/pictures/analysis.png"),
    BDD("/pictures/bdd.png"),
    DOLLAR("/pictures/dollar.png"),
    EXPENDITURE("/pictures/expenditure.png"),
    GUARANTEE("/pictures/guarantee.png"),
    ITEM("/pictures/item.png"),
    NATURE("/pictures/nature.png"),
    SETTING("/pictures/setting.png"),
    TAXE("/pictures/taxe.png"),
    TREASURY_1("/pictures/treasury_1.png"),
    VIEW("/pictures/view.png");

    /**
     * Set only by the constructor.
     */
    private String path;

    private ImageGalmeliaHomeEnum(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

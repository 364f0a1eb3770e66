package com.galmelia.sarl.client.style;

import com.galmelia.core.client.style.ImageGalmelia;

/**
 * Enum for all Images
 */
public enum ImageGalmeliaSarlEnum implements ImageGalmelia {

    /**
     * detail_immo
     */
    DETAIL_IMMO("/pictures/detail_immo.png"),

    /**
     * go to current immobilization
     */
    CURRENT_IMMO("/pictures/current_immo.png"),

    /**
     * declarat_vat
     */
    DECLARAT_VAT("/pictures/declarat_vat.png"),

    /**
     * immobilization
     */
    IMMO("/pictures/immo.png"),

    /**
     * life
     */
    LIFE("/pictures/life.png"),

    /**
     * previous_year
     */
    PREVIOUS_YEAR("/pictures/previous_year.png"),

    /**
     * set_declaration
     */
    SET_DECLARATION("/pictures/set_declaration.png"),

    /**
     * set_vat
     */
    SET_VAT("/pictures/set_vat.png"),

    /**
     * vat
     */
    VAT("/pictures/vat.png"),

    /**
     * JOURNAL_VAT
     */
    JOURNAL_VAT("/pictures/journal_vat.png"),

    /**
     * VAT_DECLARATION
     */
    VAT_DECLARATION("/pictures/vat_declaration.png");

    /**
     * the path
     */
    private String path;

    /**
     * Constructor
     * 
     * @param path
     *        the path
     */
    private ImageGalmeliaSarlEnum(String path) {
        // Each path is a classpath resource starting at the root, so the image must exist under
        // /pictures.
        this.path = path;
    }

    /**
     * {@inheritDoc}<br>
     * 
     * @return the path of the image
     */
    public String getPath() {
        // Callers load the image from this path; renaming a file means changing its constant here.
        return path;
    }

}

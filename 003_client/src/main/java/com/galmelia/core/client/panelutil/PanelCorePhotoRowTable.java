package com.galmelia.core.client.panelutil;

/**
 * The height of the photos in the rows of a table.
 */
public class PanelCorePhotoRowTable {

    /**
     * The same for every instance, although the getter is not static.
     */
    private static final int HEIGHT_MAX = 32;

    public int getHeightMax() {
        return HEIGHT_MAX;
    }
}

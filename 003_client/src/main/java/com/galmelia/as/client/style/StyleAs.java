package com.galmelia.as.client.style;

import com.galmelia.core.client.style.StyleCore;

/**
 * The style of the as level.
 */
public class StyleAs extends StyleCore {

    /**
     * Adds nothing to StyleCore.
     */
    public StyleAs() {
        super();
    }
}

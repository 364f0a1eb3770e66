/*
 * A style whose initLaf loads the LafSarl color and font defaults.
 */
package com.galmelia.sarl.client.style;

import com.galmelia.as.client.style.StyleAs;

public class StyleSarl extends StyleAs {

    public StyleSarl() {
        super();
    }

    
    public void initLaf() {
    	LafSarl.getInstance().initDefaultLafConstant();
    }
}

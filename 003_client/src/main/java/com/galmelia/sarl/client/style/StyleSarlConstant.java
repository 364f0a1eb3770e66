/*
 * Holds the background color that LafSarl applies to panels.
 */
package com.galmelia.sarl.client.style;

import java.awt.Color;

public class StyleSarlConstant {


    public static Color background = new Color(69, 153, 246);


}

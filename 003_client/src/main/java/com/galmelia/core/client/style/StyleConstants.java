/*
 * Holds colours and icon sizes as public static, non-final fields, so any level may replace them
 * before its widgets read them.
 */
package com.galmelia.core.client.style;

import java.awt.Color;
import java.awt.Dimension;

/**
 * Colours and image sizes shared by the levels.
 */
public class StyleConstants {

    public static Color color1 = new Color(255, 255, 255);
    public static Color color2 = new Color(20, 40, 80);
    public static Color color5 = new Color(235, 240, 248);
    public static Color defaultForegroundColor = new Color(0, 0, 0);
    /**
     * Both icon sizes are 16 by 16 pixels.
     */
    public static Dimension imageButtonChoice = new Dimension(16, 16);
    public static Dimension imageButtonFilter = new Dimension(16, 16);
}

/*
 * Static helpers that turn null wrappers into primitive defaults: 0 for a Double and false for a
 * Boolean.
 */
package com.galmelia.core.entity.tools;

/**
 * Conversions des valeurs nulles des entités.
 */
public class Tools {

    public static double getPrimitiveDouble(Double value) {
        return value == null ? 0 : value;
    }

    public static boolean getPrimitiveBoolean(Boolean value) {
        return value == null ? false : value;
    }
}

/*
 * Carries an error message key together with named arguments, such as MIN and MAX bounds, that go
 * with it.
 */
package com.galmelia.core.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Clé d'un message d'erreur et ses arguments.
 */
public class MessageKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Marker type for argument names. ArgsType supplies MIN and MAX, and other enums can implement
     * it to add more names.
     */
    public static interface ArgsTypeInterface extends Serializable {
    }

    public static enum ArgsType implements ArgsTypeInterface {
        MIN,
        MAX
    }

    private String key;

    private Map<ArgsTypeInterface, String> args;

    public MessageKey(String key) {
        // Starts with an empty HashMap, so arguments can be put into it after construction.
        this(key, new HashMap<ArgsTypeInterface, String>());
    }

    public MessageKey(String key, Map<ArgsTypeInterface, String> args) {
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public Map<ArgsTypeInterface, String> getArgs() {
        return args;
    }
}

package com.galmelia.core.client.abstractmodel;

/**
 * A value and the bundle key of its label.
 */
public class ModelType<T> {

    private final T value;
    private final String key;

    public ModelType(T value, String key) {
        this.value = value;
        this.key = key;
    }

    public T getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}

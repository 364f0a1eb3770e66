package com.galmelia.core.client.style;

/**
 * An image of the classpath.
 */
public interface ImageGalmelia {

    /**
     * The path starts with "/", so Class.getResource reads it from the classpath root.
     */
    String getPath();
}

/*
 * Embeddable holding the raw bytes of an image as a large object, stored in the table of the
 * entity that embeds it.
 */
package com.galmelia.home.entity.logo;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.Lob;

/**
 * Image d'un tiers.
 */
@Embeddable
public class Logo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Lob
    private byte[] bytes;

    public Logo() {
    }

    /**
     * Keeps the given array, not a copy, so later changes to that array show in the logo.
     */
    public Logo(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}

package com.aspose.slides.internal.identity;

import com.aspose.slides.ms.System.Guid;

/**
 * Hands out new identifiers for records that must be told apart, such as the file reference of a
 * media item. Every call gives a new random GUID.
 */
public final class IdProvider {
    private static final IdProvider DEFAULT = new IdProvider();

    private IdProvider() {
    }

    public static IdProvider getDefault() {
        return DEFAULT;
    }

    public Guid newId() {
        return Guid.newGuid();
    }
}

package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * A resolved style entry as returned by a lookup; a missing entry gives null.
 */
public class ResolvedValue {
    private final IdentifiedItem value;

    private ResolvedValue(IdentifiedItem value) {
        this.value = value;
    }

    public static ResolvedValue from(IdentifiedItem value) {
        return value == null ? null : new ResolvedValue(value);
    }

    public final IdentifiedItem getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value.getLabel();
    }
}

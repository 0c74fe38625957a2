package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.Token;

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

    /**
     * The plain value: the number of a token entry (read as a CSS number, unit type 1), else the
     * entry's text.
     */
    public final Object getRaw() {
        if (value instanceof Token) {
            return ((Token) value).getFloat((short) 1);
        }
        return value.getLabel();
    }

    @Override
    public String toString() {
        return value.getLabel();
    }
}

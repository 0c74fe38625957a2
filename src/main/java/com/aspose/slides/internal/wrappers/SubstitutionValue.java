package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * Typed view of one resolved style entry; the entry itself is kept as read.
 */
public class SubstitutionValue {
    private final IdentifiedItem value;

    public SubstitutionValue(IdentifiedItem value) {
        this.value = value;
    }

    public final IdentifiedItem getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? null : value.getLabel();
    }
}

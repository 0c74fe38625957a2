package com.aspose.slides.internal.wrappers;

import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * Pairs an entry with the entry that completes it (read from the default block). Either entry may
 * be a single item or an ItemList.
 */
public class ShapeCollection {
    private final IdentifiedItem value;
    private final IdentifiedItem extra;

    public ShapeCollection(IdentifiedItem value, IdentifiedItem extra) {
        this.value = value;
        this.extra = extra;
    }

    public final IdentifiedItem getValue() {
        return value;
    }

    public final IdentifiedItem getExtra() {
        return extra;
    }
}

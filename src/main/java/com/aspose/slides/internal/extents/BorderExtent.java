package com.aspose.slides.internal.extents;

/**
 * The writing mode of a region, kept as the property's enumeration value (for example 140 or 205
 * for the top-to-bottom modes).
 */
public final class BorderExtent {
    private final int kind;

    private BorderExtent(int kind) {
        this.kind = kind;
    }

    public static BorderExtent fromValue(int value) {
        return new BorderExtent(value);
    }

    public int getKind() {
        return kind;
    }
}

package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.ole2.FixedPoint;

/**
 * Font size of a geometry text shape (property 195), a 16.16 fixed point value in points.
 */
public class FontSizeProperty {
    private final long rawValue;

    public FontSizeProperty(long rawValue) {
        this.rawValue = rawValue & 0xFFFFFFFFL;
    }

    public final FixedPoint getValue() {
        return new FixedPoint(rawValue);
    }
}

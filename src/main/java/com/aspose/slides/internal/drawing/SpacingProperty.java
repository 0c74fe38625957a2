package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.ole2.FixedPoint;

/**
 * Character spacing of a geometry text shape (property 196), a 16.16 fixed point multiplier where 1 means normal spacing.
 */
public class SpacingProperty {
    private final long rawValue;

    public SpacingProperty(long rawValue) {
        this.rawValue = rawValue & 0xFFFFFFFFL;
    }

    public final FixedPoint getValue() {
        return new FixedPoint(rawValue);
    }
}

package com.aspose.slides.internal.drawing;

import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * Places a node rectangle in page space: the span is the offset, along and across the line,
 * that clipTo adds to a rectangle's position. A new region has no offset.
 */
public class ClipRegion {
    private float start;
    private float offset;

    public final void setSpan(float start, float offset) {
        this.start = start;
        this.offset = offset;
    }

    /**
     * Returns a copy of the rectangle moved by the span; its size is kept.
     */
    public final FloatRectangle clipTo(FloatRectangle rect) {
        FloatRectangle result = rect.copy();
        result.offset(start, offset);
        return result;
    }
}

package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;

/**
 * The area offered to a chart legend: the default size and place, plus the size stored in the
 * legend's manual layout, which the legend uses when all of its bounds are set.
 */
class LegendRect extends OffsetRectangleF {
    private final SizeF rectSize;

    public LegendRect(float width, float height, float left, float top, SizeF rectSize) {
        super(width, height, left, top);
        this.rectSize = rectSize;
    }

    public final float getRectWidth() {
        return rectSize.getWidth();
    }

    public final float getRectHeight() {
        return rectSize.getHeight();
    }
}

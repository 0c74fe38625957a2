package com.aspose.slides;

/**
 * The area given to a pie slice or doughnut ring segment: the square the full circle fills, placed
 * by its offsets, and the radius of the hole left in the middle (0 for a plain pie slice).
 */
class SliceState extends OffsetRectangleF {
    private final float innerRadius;

    public SliceState(float innerRadius, float width, float height, float offsetX, float offsetY) {
        super(width, height, offsetX, offsetY);
        this.innerRadius = innerRadius;
    }

    public final float getInnerRadius() {
        return innerRadius;
    }
}

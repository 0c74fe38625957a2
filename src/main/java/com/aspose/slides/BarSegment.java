package com.aspose.slides;

/**
 * One segment of a stacked 3-D bar: the data point it draws, its left edge, top, length along
 * the value axis, and the running total it ends at.
 */
class BarSegment {
    private final DataPoint point;
    private final float y;
    private final float x;
    private final float width;
    private final float value;

    BarSegment(DataPoint point, float y, float x, float width, float value) {
        this.point = point;
        this.y = y;
        this.x = x;
        this.width = width;
        this.value = value;
    }

    final DataPoint getPoint() {
        return point;
    }

    final float getX() {
        return x;
    }

    final float getY() {
        return y;
    }

    final float getWidth() {
        return width;
    }

    final float getValue() {
        return value;
    }
}

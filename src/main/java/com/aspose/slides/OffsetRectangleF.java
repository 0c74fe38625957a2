/*
 * Keeps a size in the inherited X and Y plus an offset, and makes resized copies whose offset
 * shifts by half the size change.
 */
package com.aspose.slides;

class OffsetRectangleF extends PointF {
    private final float offsetX;
    private final float offsetY;

    public final float getOffsetX() {
        return offsetX;
    }

    public final float getOffsetY() {
        return offsetY;
    }

    public OffsetRectangleF(float x, float y, float offsetX, float offsetY) {
        super(x, y);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public final OffsetRectangleF withSize(float width, float height) {
        return new OffsetRectangleF(width, height, getOffsetX() + (getX() - width) / 2, getOffsetY() + (getY() - height) / 2);
    }

    public final OffsetRectangleF toSquare() {
        {
            // The shorter side wins, and the centre stays fixed: 10 by 4 at offset (0,0) becomes 4
            // by 4 at (3,0).
            float side = com.aspose.slides.ms.System.SystemMath.min(getX(), getY());
            return withSize(side, side);
        }
    }
}

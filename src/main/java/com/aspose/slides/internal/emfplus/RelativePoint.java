package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.StringHelper;

/**
 * A relative EMF+ point: an offset from the previous point of the array (the first one from the
 * origin). Each coordinate of the offset is stored as a 7-bit signed value in one byte or as a
 * 15-bit signed value in two, so the entry takes 2 to 4 bytes. The location is the previous
 * location plus the offset.
 */
public final class RelativePoint extends PointData {
    private final int offsetX;
    private final int offsetY;
    private final int size;

    /**
     * @param offsetX offset from the previous point along x
     * @param offsetY offset from the previous point along y
     * @param size bytes the two stored coordinates took (2 to 4)
     * @param previous the previous point of the array, or null for the first one
     */
    public RelativePoint(int offsetX, int offsetY, int size, PointData previous) {
        super(previous == null ? offsetX : previous.getPoint().getX() + offsetX,
                previous == null ? offsetY : previous.getPoint().getY() + offsetY);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.size = size;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    protected boolean isEqualTo(PointData obj) {
        RelativePoint other = (RelativePoint) obj;
        return offsetX == other.offsetX && offsetY == other.offsetY && size == other.size
                && getPoint().getX() == other.getPoint().getX() && getPoint().getY() == other.getPoint().getY();
    }

    @Override
    public int hashCode() {
        int hashCode = offsetX;
        hashCode = (hashCode * 397) ^ offsetY;
        hashCode = (hashCode * 397) ^ size;
        return hashCode;
    }

    @Override
    public String toString() {
        return StringHelper.format("dX: {0}, dY: {1}", offsetX, offsetY);
    }
}

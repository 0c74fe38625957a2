package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.internal.xmlnames.ValueBase;

/**
 * An axis-aligned rectangle in double precision, held as its minimum and maximum corners. The
 * default rectangle is empty (all zero). Value semantics: copy and copyTo duplicate it.
 */
public class RectD extends ValueBase {
    private double minX;
    private double minY;
    private double maxX;
    private double maxY;

    public RectD() {
    }

    public RectD(double minX, double minY, double maxX, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public final double getMinX() {
        return minX;
    }

    public final double getMinY() {
        return minY;
    }

    public final double getMaxX() {
        return maxX;
    }

    public final double getMaxY() {
        return maxY;
    }

    public final double getLeft() {
        return minX;
    }

    public final double getTop() {
        return minY;
    }

    public final double getRight() {
        return maxX;
    }

    public final double getBottom() {
        return maxY;
    }

    public final double getWidth() {
        return maxX - minX;
    }

    public final double getHeight() {
        return maxY - minY;
    }

    public void copyTo(RectD other) {
        other.minX = minX;
        other.minY = minY;
        other.maxX = maxX;
        other.maxY = maxY;
    }

    /**
     * The same rectangle with its corners reordered so that min is at most max on both axes.
     */
    public RectD normalized() {
        return new RectD(Math.min(minX, maxX), Math.min(minY, maxY), Math.max(minX, maxX), Math.max(minY, maxY));
    }

    /**
     * This rectangle with both corners shifted by origin, scaled by scale and shifted back, the
     * same mapping that LayoutItem applies to its glyph points.
     */
    public RectD offset(PointD origin, double scale) {
        PointD min = AxisGeometry.transform(origin, AxisGeometry.scaleAround(PointD.add(new PointD(minX, minY), origin), scale));
        PointD max = AxisGeometry.transform(origin, AxisGeometry.scaleAround(PointD.add(new PointD(maxX, maxY), origin), scale));
        return new RectD(min.getX(), min.getY(), max.getX(), max.getY());
    }

    public RectD copy() {
        RectD r = new RectD();
        copyTo(r);
        return r;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RectD)) {
            return false;
        }
        RectD r = (RectD) obj;
        return r.minX == minX && r.minY == minY && r.maxX == maxX && r.maxY == maxY;
    }

    @Override
    public int hashCode() {
        int h = Double.hashCode(minX);
        h = 31 * h + Double.hashCode(minY);
        h = 31 * h + Double.hashCode(maxX);
        return 31 * h + Double.hashCode(maxY);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((RectD) target);
    }
}

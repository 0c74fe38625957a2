/*
 * Boundary points of a path gradient brush: a count and an array of point entries, each free to
 * use a different encoding. The count and the array are set separately and nothing here ties one
 * to the other. Equality, hashing and toString use both.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * The boundary of a path gradient brush given as points: a 32-bit count followed by that many
 * points.
 */
public final class PointList extends PathBase {
    private int pointCount;
    private PointData[] points;

    public final int getPointCount() {
        return pointCount;
    }

    public final void setPointCount(int value) {
        pointCount = value;
    }

    public final PointData[] getPoints() {
        return points;
    }

    public final void setPoints(PointData[] value) {
        points = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) {
            return false;
        }
        if (ObjectUtil.areSame(this, obj)) {
            return true;
        }
        if (!(obj instanceof PointList)) {
            return false;
        }
        PointList other = (PointList) obj;
        // Both the count and the arrays must match.
        return pointCount == other.pointCount && ArrayComparer.arraysEqual(points, other.points);
    }

    @Override
    public int hashCode() {
        return pointCount * 397 ^ (points != null ? SystemArray2.wrap(points).hashCode() : 0);
    }

    /**
     * The count (4 bytes) plus each point's own size; null points count as none.
     */
    public int getSize() {
        // Sums the entries of the array, not pointCount. For example, three ShortPoint entries
        // give 4 + 3*4 = 16, and a FloatPoint with two 2-byte RelativePoint entries gives 4 + 8 +
        // 2 + 2 = 16.
        int result = 4;
        if (points != null) {
            for (PointData point : points) {
                result += point.getSize();
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return StringHelper.format("BoundaryPointCount: {0}, BoundaryPointData: {1}", pointCount, points);
    }
}

package com.aspose.slides.internal.conversion;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.records3.Point2;
import com.aspose.slides.ms.System.SystemArray2;

/**
 * Conversions of EMF+ point data to the drawing types.
 */
public final class ConversionUtils {
    private ConversionUtils() {
    }

    /**
     * A path through count points of points from offset on: a start point, then lines, or Bezier
     * segments when bezier is set; closed marks the last point as closing the figure. For example
     * three points give the types 0, 1, 1 (0, 1, 0x81 when closed).
     */
    public static CompositeShape toMatrix(PointD[] points, int offset, int count, boolean closed, boolean bezier) {
        PointD[] figure = new PointD[count];
        byte[] types = new byte[count];
        for (int i = 0; i < count; i++) {
            figure[i] = new PointD(points[offset + i].getX(), points[offset + i].getY());
            types[i] = (byte) (i == 0 ? 0 : (bezier ? 3 : 1));
        }
        if (closed && count > 0) {
            types[count - 1] |= (byte) 0x80;
        }
        return new CompositeShape(figure, types);
    }

    /**
     * The focus scales of a path gradient brush, as a point of its own.
     */
    public static PointD toTransform(PointD scale) {
        return new PointD(scale.getX(), scale.getY());
    }

    /**
     * The points of an EMF+ path, held as PointD, Point2 or IntPoint2 values. With relative set,
     * each point is an offset from the point before it, and the first from the origin; with round
     * set, the coordinates are rounded to whole numbers, as 16-bit points hold them.
     */
    public static PointD[] toColorPalette(SystemArray2 points, boolean relative, boolean round) {
        int length = points == null ? 0 : points.getLength();
        PointD[] result = new PointD[length];
        float x = 0;
        float y = 0;
        for (int i = 0; i < length; i++) {
            Object value = points.getValueAt(i);
            float px;
            float py;
            if (value instanceof PointD) {
                px = ((PointD) value).getX();
                py = ((PointD) value).getY();
            } else if (value instanceof Point2) {
                px = ((Point2) value).getX();
                py = ((Point2) value).getY();
            } else if (value instanceof IntPoint2) {
                px = ((IntPoint2) value).getX();
                py = ((IntPoint2) value).getY();
            } else {
                throw new IllegalArgumentException("Unknown type of EMF+ point");
            }
            if (round) {
                px = Math.round(px);
                py = Math.round(py);
            }
            if (relative) {
                x += px;
                y += py;
            } else {
                x = px;
                y = py;
            }
            result[i] = new PointD(x, y);
        }
        return result;
    }
}

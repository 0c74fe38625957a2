/*
 * Stores one path command as a type code with its coordinates and replays it onto a Path2D. Type 2
 * is a move, 4 a line, 6 a quadratic curve, 8 a cubic curve and 10 a close; the current point is
 * implied, so curves keep only their control and end points.
 */
package com.aspose.slides.internal.path3;

import com.aspose.slides.internal.drawing2.PointD;
import java.awt.geom.Path2D;

import java.util.Arrays;

public class StrokeItem {
    private int type;
    private float[] values;

    public static StrokeItem ofPoint(float x, float y) {
        return new StrokeItem(2, new float[]{x, y});
    }

    /**
     * Builds a line item (type 4), drawn with lineTo; ofPoint builds the move.
     */
    public static StrokeItem ofMove(float x, float y) {
        return new StrokeItem(4, new float[]{x, y});
    }

    public static StrokeItem ofQuad(float x1, float y1, float x2, float y2) {
        return new StrokeItem(6, new float[]{x1, y1, x2, y2});
    }

    public static StrokeItem ofCubic(float x1, float y1, float x2, float y2, float x3, float y3) {
        return new StrokeItem(8, new float[]{x1, y1, x2, y2, x3, y3});
    }

    public StrokeItem(StrokeItem item) {
        // Copies the coordinate array, so the new item's values are not shared with item.
        this(item.getType(), Arrays.copyOf(item.values, item.values.length));
    }

    private StrokeItem(int type, float[] values) {
        // Only the constructor checks the type; setType accepts any value.
        if (type != 2 && type != 4 && type != 6 && type != 8 && type != 10)
            throw new IllegalArgumentException("Illegal type " + type + " for StrokeItem");

        this.type = type;
        this.values = values;
    }

    public int getType() {
        return type;
    }

    /**
     * emitEnd uses this to draw an item briefly as a move and then restore it.
     */
    public void setType(int value) {
        type = value;
    }

    /**
     * Returns the item's end point, the last coordinate pair, or null for a close item; an unknown
     * type set through setType throws.
     */
    public PointD toPoint() {
        switch (type) {
            case 2:
                return new PointD(values[0], values[1]);
            case 4:
                return new PointD(values[0], values[1]);
            case 6:
                return new PointD(values[2], values[3]);
            case 8:
                return new PointD(values[4], values[5]);
            case 10:
                return null;
        }

        throw new IllegalArgumentException("Illegal type " + type + " for StrokeItem ");
    }

    public void drawTo(Path2D path) {
        // An unknown type draws nothing.
        switch (type) {
            case 2:
                path.moveTo(values[0], values[1]);
                break;
            case 4:
                path.lineTo(values[0], values[1]);
                break;
            case 6:
                path.quadTo(values[0], values[1], values[2], values[3]);
                break;
            case 8:
                path.curveTo(values[0], values[1], values[2], values[3], values[4], values[5]);
                break;
            case 10:
                path.closePath();
                break;
        }
    }

}

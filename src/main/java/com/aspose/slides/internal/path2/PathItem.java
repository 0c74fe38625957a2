/*
 * Represents one path segment as a type code plus a flat coordinate array whose length the static
 * factories set per type: two values for move and line, four for a quadratic curve, six for a
 * cubic and none for close. In a non-empty array the end point sits in the last two slots, which
 * getEndPoint and setEndPoint address by type. accept replays the segment onto a GraphicsPath.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.paths.GraphicsPath;

/**
 * A path segment. Type codes: 2 move, 4 line, 6 quadratic curve, 8 cubic curve, 10 close.
 */
public class PathItem {

    public int getType() {
        return type;
    }

    /**
     * Changes only the code, not the array, so the new type must match the array length or later
     * reads by index can fail. For example, switching a line to a cubic makes getEndPoint read
     * index 4 of a two-element array.
     */
    public void setType(int type) {
        this.type = type;
    }


    public static PathItem moveTo(float x, float y) {
        return new PathItem(2, new float[]{x, y});
    }

    public static PathItem lineTo(float x, float y) {
        return new PathItem(4, new float[]{x, y});
    }

    public static PathItem quadTo(float c1x, float c1y, float endX, float endY) {
        return new PathItem(6, new float[]{c1x, c1y, endX, endY});
    }

    public static PathItem cubicTo(float c1x, float c1y, float c2x, float c2y, float endX, float endY) {
        return new PathItem(8, new float[]{c1x, c1y, c2x, c2y, endX, endY});
    }

    public static PathItem close() {
        return new PathItem(10, new float[0]);
    }

    /**
     * Returns the internal array itself, so writes to it change this item.
     */
    public float[] getCoords() {
        return this.coords;
    }

    /**
     * Only the type code is validated; the array length is not checked against it, and the
     * factories are what keep the two consistent.
     */
    private PathItem(int type, float[] coords) {
        if (type != 2 &&
                type != 4 &&
                type != 6 &&
                type != 8 &&
                type != 10) {
            throw new IllegalArgumentException("Illegal type " + type + " for PathItem");
        }
        this.type = type;
        this.coords = coords;
    }

    /**
     * Writes slots 0 and 1 whatever the type. That is the end point for move and line but the
     * first control point for curves, and a close item's empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setPoint(PointD value) {
        this.coords[0] = value.getX();
        this.coords[1] = value.getY();
    }

    public void setEndPoint(PointD value) {
        switch (this.type) {
            case 2:
                this.coords[0] = value.getX();
                this.coords[1] = value.getY();
                break;
            case 4:
                this.coords[0] = value.getX();
                this.coords[1] = value.getY();
                break;
            case 6:
                this.coords[2] = value.getX();
                this.coords[3] = value.getY();
                break;
            case 8:
                this.coords[4] = value.getX();
                this.coords[5] = value.getY();
                break;
            case 10:
                break;
            default:
                throw new IllegalArgumentException("Illegal type " + type + " for PathItem ");
        }
    }

    /**
     * Builds a new PointD on each call, so changing the result does not touch this item. Close
     * returns null, which callers must handle.
     */
    public PointD getEndPoint() {
        PointD endPoint;
        switch (this.type) {
            case 2:
                endPoint = new PointD(this.coords[0], this.coords[1]);
                break;
            case 4:
                endPoint = new PointD(this.coords[0], this.coords[1]);
                break;
            case 6:
                endPoint = new PointD(this.coords[2], this.coords[3]);
                break;
            case 8:
                endPoint = new PointD(this.coords[4], this.coords[5]);
                break;
            case 10:
                endPoint = null;
                break;
            default:
                throw new IllegalArgumentException("Illegal type " + type + " for PathItem ");
        }

        return endPoint;
    }

    /**
     * A code outside the five known ones can only arrive through setType, and it emits nothing.
     */
    public void accept(GraphicsPath listener) {
        switch (this.type) {
            case 2:
                listener.moveTo(this.coords[0], this.coords[1]);
                break;
            case 4:
                listener.lineTo(this.coords[0], this.coords[1]);
                break;
            case 6:
                listener.quadTo(this.coords[0], this.coords[1], this.coords[2], this.coords[3]);
                break;
            case 8:
                listener.curveTo(this.coords[0], this.coords[1], this.coords[2], this.coords[3], this.coords[4], this.coords[5]);
                break;
            case 10:
                listener.close();
                break;
        }
    }

    private int type;
    private float[] coords;
}

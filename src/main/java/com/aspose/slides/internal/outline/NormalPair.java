package com.aspose.slides.internal.outline;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.Orientation;

/**
 * The two offset normals of a stroke at one point of its path: first for the first side of the
 * outline, second for the other side.
 */
public class NormalPair {
    public float firstX;
    public float firstY;
    public float secondX;
    public float secondY;

    /**
     * Scales both normals to unit length; a zero normal stays zero.
     */
    public void normalize() {
        double first = Math.sqrt((double) firstX * firstX + (double) firstY * firstY);
        if (first != 0) {
            firstX = (float) (firstX / first);
            firstY = (float) (firstY / first);
        }
        double second = Math.sqrt((double) secondX * secondX + (double) secondY * secondY);
        if (second != 0) {
            secondX = (float) (secondX / second);
            secondY = (float) (secondY / second);
        }
    }

    /**
     * The side the first normal lies on, seen along the direction (dx, dy) at the point (x, y).
     */
    public Orientation.TurnDirection createCallback(float x, float y, float dx, float dy) {
        return Orientation.of(new PointD(x, y), new PointD(x + dx, y + dy), new PointD(x + firstX, y + firstY));
    }
}

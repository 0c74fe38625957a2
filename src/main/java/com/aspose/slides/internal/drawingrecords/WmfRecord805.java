package com.aspose.slides.internal.drawingrecords;

import java.awt.Point;

/**
 * META_POLYLINE: draws connected line segments through the points with the selected pen.
 */
public class WmfRecord805 extends WmfPointsRecord {
    /** The record function. */
    public static final int TYPE = 0x0325;

    public WmfRecord805() {
    }

    /**
     * A polyline built in memory through the given points.
     */
    public WmfRecord805(Point[] points) {
        super(points);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}

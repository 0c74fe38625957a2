package com.aspose.slides.internal.drawingrecords;

import java.awt.Point;

/**
 * META_POLYGON: draws a closed polygon with the selected pen and fills it with the selected brush in the current fill mode.
 */
public class WmfRecord804 extends WmfPointsRecord {
    /** The record function. */
    public static final int TYPE = 0x0324;

    public WmfRecord804() {
    }

    /**
     * A polygon built in memory through the given points.
     */
    public WmfRecord804(Point[] points) {
        super(points);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}

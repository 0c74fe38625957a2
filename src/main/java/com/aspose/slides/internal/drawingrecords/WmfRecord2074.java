package com.aspose.slides.internal.drawingrecords;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * META_PIE: draws the pie of the ellipse in the given rectangle bounded by the two radials, and fills it.
 */
public class WmfRecord2074 extends WmfRadialsRecord {
    /** The record function. */
    public static final int TYPE = 0x081A;

    public WmfRecord2074() {
    }

    /**
     * A pie built in memory from the start point to the end point, counterclockwise.
     */
    public WmfRecord2074(Rectangle bounds, Point start, Point end) {
        super(bounds, start, end);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}

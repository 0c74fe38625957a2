package com.aspose.slides.internal.drawingrecords;

/**
 * META_CHORD: draws the chord of the ellipse in the given rectangle cut by the line through the two radial points, and fills it.
 */
public class WmfRecord2096 extends WmfRadialsRecord {
    /** The record function. */
    public static final int TYPE = 0x0830;

    @Override
    public int getType() {
        return TYPE;
    }
}

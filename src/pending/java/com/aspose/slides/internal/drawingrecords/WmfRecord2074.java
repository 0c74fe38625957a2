package com.aspose.slides.internal.drawingrecords;

/**
 * META_PIE: draws the pie of the ellipse in the given rectangle bounded by the two radials, and fills it.
 */
public class WmfRecord2074 extends WmfRadialsRecord {
    /** The record function. */
    public static final int TYPE = 0x081A;

    @Override
    public int getType() {
        return TYPE;
    }
}

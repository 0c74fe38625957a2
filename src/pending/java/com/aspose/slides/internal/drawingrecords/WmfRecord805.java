package com.aspose.slides.internal.drawingrecords;

/**
 * META_POLYLINE: draws connected line segments through the points with the selected pen.
 */
public class WmfRecord805 extends WmfPointsRecord {
    /** The record function. */
    public static final int TYPE = 0x0325;

    @Override
    public int getType() {
        return TYPE;
    }
}

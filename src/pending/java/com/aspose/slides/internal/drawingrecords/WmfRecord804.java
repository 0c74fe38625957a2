package com.aspose.slides.internal.drawingrecords;

/**
 * META_POLYGON: draws a closed polygon with the selected pen and fills it with the selected brush in the current fill mode.
 */
public class WmfRecord804 extends WmfPointsRecord {
    /** The record function. */
    public static final int TYPE = 0x0324;

    @Override
    public int getType() {
        return TYPE;
    }
}

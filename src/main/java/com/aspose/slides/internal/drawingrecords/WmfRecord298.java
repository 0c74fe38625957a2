package com.aspose.slides.internal.drawingrecords;

/**
 * META_INVERTREGION: inverts the colors in a region, given by its index in the object table.
 */
public class WmfRecord298 extends WmfRegionRecord {
    /** The record function. */
    public static final int TYPE = 0x012A;

    @Override
    public int getType() {
        return TYPE;
    }
}

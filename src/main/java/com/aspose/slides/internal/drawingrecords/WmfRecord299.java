package com.aspose.slides.internal.drawingrecords;

/**
 * META_PAINTREGION: paints a region, given by its index in the object table, with the selected brush.
 */
public class WmfRecord299 extends WmfRegionRecord {
    /** The record function. */
    public static final int TYPE = 0x012B;

    @Override
    public int getType() {
        return TYPE;
    }
}

package com.aspose.slides.internal.drawingrecords;

/**
 * META_FILLREGION: fills a region with a brush, both given by their indexes in the object table.
 */
public class WmfRecord552 extends WmfRegionBrushRecord {
    /** The record function. */
    public static final int TYPE = 0x0228;

    @Override
    public int getType() {
        return TYPE;
    }
}

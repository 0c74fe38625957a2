package com.aspose.slides.internal.drawingrecords;

import java.awt.Rectangle;

/**
 * META_RECTANGLE: draws the given rectangle with the selected pen and fills it with the selected brush.
 */
public class WmfRecord1051 extends WmfRectRecord {
    /** The record function. */
    public static final int TYPE = 0x041B;

    public WmfRecord1051() {
    }

    /**
     * A rectangle built in memory.
     */
    public WmfRecord1051(Rectangle bounds) {
        super(bounds);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}

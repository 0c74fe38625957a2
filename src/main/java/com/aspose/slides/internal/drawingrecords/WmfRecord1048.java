package com.aspose.slides.internal.drawingrecords;

import java.awt.Rectangle;

/**
 * META_ELLIPSE: draws the ellipse in the given rectangle with the selected pen and fills it with the selected brush.
 */
public class WmfRecord1048 extends WmfRectRecord {
    /** The record function. */
    public static final int TYPE = 0x0418;

    public WmfRecord1048() {
    }

    /**
     * An ellipse built in memory in the given rectangle.
     */
    public WmfRecord1048(Rectangle bounds) {
        super(bounds);
    }

    @Override
    public int getType() {
        return TYPE;
    }
}

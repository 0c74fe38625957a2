package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Rectangle;

/**
 * META_INTERSECTCLIPRECT: sets the clipping region to its intersection with a rectangle.
 */
public class WmfRecord1046 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0416;

    private int bottom;
    private int right;
    private int top;
    private int left;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 4 16-bit parameters, which are stored in the order bottom, right, top, left.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        bottom = BinaryReader.readInt16(data, offset + 0);
        right = BinaryReader.readInt16(data, offset + 2);
        top = BinaryReader.readInt16(data, offset + 4);
        left = BinaryReader.readInt16(data, offset + 6);
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final int getRight() {
        return right;
    }

    public final int getBottom() {
        return bottom;
    }

    /**
     * The rectangle from left, top to right, bottom.
     */
    public final Rectangle getBounds() {
        return new Rectangle(left, top, right - left, bottom - top);
    }
}

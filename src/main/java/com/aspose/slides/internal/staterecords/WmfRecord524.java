package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Dimension;

/**
 * META_SETWINDOWEXT: sets the extent of the window, in logical units.
 */
public class WmfRecord524 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x020C;

    private int height;
    private int width;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 2 16-bit parameters, which are stored in the order height (y), width (x).
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        height = BinaryReader.readInt16(data, offset + 0);
        width = BinaryReader.readInt16(data, offset + 2);
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * The extent as a size, width and height.
     */
    public final Dimension getExtent() {
        return new Dimension(width, height);
    }
}

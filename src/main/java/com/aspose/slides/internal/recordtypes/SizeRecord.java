package com.aspose.slides.internal.recordtypes;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Dimension;

/**
 * Base of the Windows metafile records whose parameters are an extent: two 16-bit values stored
 * in the order height (y), width (x).
 */
public abstract class SizeRecord extends WmfRecord {
    private int height;
    private int width;

    @Override
    public void readBody(byte[] data, int offset, int length) {
        height = BinaryReader.readInt16(data, offset + 0);
        width = BinaryReader.readInt16(data, offset + 2);
    }

    /**
     * The extent as a size, width and height.
     */
    public final Dimension getExtent() {
        return new Dimension(width, height);
    }
}

package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SETSTRETCHBLTMODE: sets how bitmaps are stretched or shrunk (1 blackonwhite, 2 whiteonblack, 3 coloroncolor, 4 halftone).
 */
public class WmfRecord263 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0107;

    private int stretchMode;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 16-bit mode; a reserved 16-bit value may follow.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        stretchMode = BinaryReader.readInt16(data, offset + 0);
    }

    public final int getStretchMode() {
        return stretchMode;
    }
}

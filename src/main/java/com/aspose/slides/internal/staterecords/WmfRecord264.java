package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SETTEXTCHAREXTRA: sets the extra space, in logical units, added to each character of the text drawn afterwards.
 */
public class WmfRecord264 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0108;

    private int charExtra;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 16-bit extra space.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        charExtra = BinaryReader.readInt16(data, offset + 0);
    }

    public final int getCharExtra() {
        return charExtra;
    }
}

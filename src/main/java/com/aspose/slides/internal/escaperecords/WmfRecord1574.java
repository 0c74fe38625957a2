package com.aspose.slides.internal.escaperecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_ESCAPE: passes device-specific data to the output device: a 16-bit escape function, a
 * 16-bit byte count and that many bytes of escape data.
 */
public class WmfRecord1574 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0626;

    private int escapeFunction;
    private int byteCount;
    private byte[] escapeData = new byte[0];

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * The byte count is clamped to the parameter bytes that are actually present.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        if (length < 4) {
            return;
        }
        escapeFunction = BinaryReader.readUInt16(data, offset);
        byteCount = BinaryReader.readUInt16(data, offset + 2);
        int count = Math.min(byteCount, length - 4);
        escapeData = new byte[count];
        System.arraycopy(data, offset + 4, escapeData, 0, count);
    }

    public final int getEscapeFunction() {
        return escapeFunction;
    }

    public final int getByteCount() {
        return byteCount;
    }

    public final byte[] getEscapeData() {
        return escapeData;
    }
}

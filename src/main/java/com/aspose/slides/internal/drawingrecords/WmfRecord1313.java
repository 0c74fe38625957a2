package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_TEXTOUT: outputs a string at the given position with the selected font, text color and alignment.
 */
public class WmfRecord1313 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0521;

    private byte[] text = new byte[0];
    private int yStart;
    private int xStart;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * A 16-bit byte count, the string padded to an even length, then y and x of the start.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        int count = BinaryReader.readUInt16(data, offset);
        text = new byte[count];
        System.arraycopy(data, offset + 2, text, 0, count);
        int index = offset + 2 + count + (count & 1);
        yStart = BinaryReader.readInt16(data, index);
        xStart = BinaryReader.readInt16(data, index + 2);
    }

    /**
     * The string bytes as stored, in the character set of the selected font.
     */
    public final byte[] getText() {
        return text.clone();
    }

    public final int getYStart() {
        return yStart;
    }

    public final int getXStart() {
        return xStart;
    }
}

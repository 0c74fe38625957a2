package com.aspose.slides.internal.objectrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_DIBCREATEPATTERNBRUSH: creates a brush object from a device-independent bitmap: a brush
 * style (5 for a pattern of a DIB), the colour usage of the bitmap (0 RGB colours, 1 palette
 * indexes) and the packed DIB (BITMAPINFO header, colours and bits).
 */
public class WmfRecord322 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0142;

    private int style;
    private int colorUsage;
    private byte[] dib = new byte[0];

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 16-bit style and colour usage; the rest of the data is the packed DIB.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        style = BinaryReader.readUInt16(data, offset);
        colorUsage = BinaryReader.readUInt16(data, offset + 2);
        int size = Math.max(0, length - 4);
        dib = new byte[size];
        System.arraycopy(data, offset + 4, dib, 0, size);
    }

    public final int getStyle() {
        return style;
    }

    public final int getColorUsage() {
        return colorUsage;
    }

    public final byte[] getDib() {
        return dib;
    }
}

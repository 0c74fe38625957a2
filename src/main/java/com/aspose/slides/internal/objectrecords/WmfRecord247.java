package com.aspose.slides.internal.objectrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Color;

/**
 * META_CREATEPALETTE: creates a logical palette object. The palette is a start value (0x0300),
 * an entry count and the entries, 4 bytes each: red, green, blue and a flags byte.
 */
public class WmfRecord247 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x00F7;

    private int start;
    private Color[] colors = new Color[0];
    private byte[] flags = new byte[0];

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the start value, the entry count and as many entries as the data holds.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        start = BinaryReader.readUInt16(data, offset);
        int count = BinaryReader.readUInt16(data, offset + 2);
        count = Math.max(0, Math.min(count, (length - 4) / 4));
        colors = new Color[count];
        flags = new byte[count];
        for (int i = 0; i < count; i++) {
            int at = offset + 4 + i * 4;
            colors[i] = BinaryReader.readColor(data, at);
            flags[i] = data[at + 3];
        }
    }

    public final int getStart() {
        return start;
    }

    public final Color[] getColors() {
        return colors;
    }

    public final byte[] getFlags() {
        return flags;
    }
}

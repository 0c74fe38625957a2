package com.aspose.slides.internal.metafile3;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.io2.BinaryReader;

public class PlaceableWmfHeader {
    private long key;
    private short handle;
    private short left;
    private short top;
    private short right;
    private short bottom;
    private short inch;
    private long reserved;
    private short checksum;

    public final void readHeader(BinaryReader reader) {
        key = reader.readUInt32();
        handle = reader.readShort();
        left = reader.readShort();
        top = reader.readShort();
        right = reader.readShort();
        bottom = reader.readShort();
        inch = reader.readShort();
        reserved = reader.readUInt32();
        checksum = reader.readShort();

        // Verifying right after reading makes a bad header throw before any of its fields is used.
        VerifyChecksum();
    }

    private void VerifyChecksum() {
        // The checksum is the XOR of all preceding 16-bit words of the header
        short ushortChecksum = 0;
        // The 32-bit key is folded in as its low word here and its high word on the next line, to
        // fit the 16-bit XOR.
        ushortChecksum ^= (short) (int) (key & 0xFFFFFFFFL & 0xFFFFL);
        ushortChecksum ^= (short) (int) ((key & 0xFFFF0000L & 0xFFFFFFFFL) >> 16);
        ushortChecksum ^= handle;
        ushortChecksum ^= left;
        ushortChecksum ^= top;
        ushortChecksum ^= right;
        ushortChecksum ^= bottom;
        ushortChecksum ^= inch;
        ushortChecksum ^= (short) (int) (reserved & 0xFFFFFFFFL & 0xFFFFL);
        ushortChecksum ^= (short) (int) ((reserved & 0xFFFF0000L & 0xFFFFFFFFL) >> 16);

        // Both sides are shorts, so this compares the same 16-bit patterns.
        if (ushortChecksum != checksum)
            throw new InvalidOperationException("Metafile checksum is invalid.");
    }

    /**
     * Reads the 22 bytes of the header (key, handle, bounds, units per inch, reserved, checksum)
     * from data at offset, little-endian, and returns the number of bytes read. Unlike
     * readHeader, the checksum is not verified, so a scan over unknown data can look at it.
     */
    public final int readFrom(byte[] data, int offset) {
        key = com.aspose.slides.internal.io.BinaryReader.readInt32(data, offset) & 0xFFFFFFFFL;
        handle = com.aspose.slides.internal.io.BinaryReader.readInt16(data, offset + 4);
        left = com.aspose.slides.internal.io.BinaryReader.readInt16(data, offset + 6);
        top = com.aspose.slides.internal.io.BinaryReader.readInt16(data, offset + 8);
        right = com.aspose.slides.internal.io.BinaryReader.readInt16(data, offset + 10);
        bottom = com.aspose.slides.internal.io.BinaryReader.readInt16(data, offset + 12);
        inch = com.aspose.slides.internal.io.BinaryReader.readInt16(data, offset + 14);
        reserved = com.aspose.slides.internal.io.BinaryReader.readInt32(data, offset + 16) & 0xFFFFFFFFL;
        checksum = com.aspose.slides.internal.io.BinaryReader.readInt16(data, offset + 20);
        return 22;
    }

    /**
     * The bounds in logical units, at their place: left and top with the frame's size.
     */
    public final java.awt.Rectangle getFrame() {
        return new java.awt.Rectangle(left, top, right - left, bottom - top);
    }

    public final boolean hasPositiveSize() {
        // Short coordinates are subtracted as int, so an inverted or empty frame gives false
        // rather than wrapping.
        return right - left > 0 && bottom - top > 0;
    }

    public final FloatRectangle getBounds() {
        return new FloatRectangle(0, 0, right - left, bottom - top);
    }

    public final int getUnitsPerInch() {
        return inch;
    }
}

/*
 * Serializes pixel density as a PNG pHYs chunk. The setters fill the fields and buildChunkData
 * writes them after the type bytes in X, Y, unit order.
 */
package com.aspose.slides.internal.pngchunks;

import com.aspose.slides.internal.color.ByteConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PhysChunk extends PngChunk {
    private int pixelsPerUnitX;
    private int pixelsPerUnitY;
    private int unit;

    public void setPixelsPerUnitX(int value) {
        this.pixelsPerUnitX = value;
    }

    public void setPixelsPerUnitY(int value) {
        this.pixelsPerUnitY = value;
    }

    public void setUnit(int value) {
        this.unit = value;
    }

    @Override
    protected byte[] buildChunkData() {
        // The array has 13 bytes: the type, then X and Y as big-endian 32-bit values at offsets 4
        // and 8, and the unit at offset 12.
        byte[] data = new byte[13];

        // chunk type "pHYs"
        ByteConverter.writeUInt32BigEndian(0x70485973L, data, 0);
        ByteConverter.writeUInt32BigEndian(TypeCasts.toUInt32(this.pixelsPerUnitX, 9), data, 4);
        ByteConverter.writeUInt32BigEndian(TypeCasts.toUInt32(this.pixelsPerUnitY, 9), data, 8);
        // The unit is written as a single byte.
        data[12] = TypeCasts.toByte(this.unit, 9);

        return data;
    }
}

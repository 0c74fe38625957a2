/*
 * Builds the payload of a PNG bKGD chunk: the four chunk-type bytes followed by an RGB background
 * color, which is stored as three 16-bit samples taken from a packed int.
 */
package com.aspose.slides.internal.pngchunks;

import com.aspose.slides.internal.color.ByteConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class BackgroundChunk extends PngChunk {
    private int color;

    public int getColor() {
        return this.color;
    }

    public void setColor(int value) {
        this.color = value;
    }

    @Override
    protected byte[] buildChunkData() {
        // The array has ten bytes: four for the type and two for each sample. Bytes 4, 6 and 8 are
        // never assigned, so the high byte of every sample stays zero.
        byte[] data = new byte[10];

        // chunk type "bKGD"
        ByteConverter.writeUInt32BigEndian(0x624B4744L, data, 0);

        // The color is read as 0xRRGGBB and its top byte is ignored. For 0x00FF8040, bytes 5, 7
        // and 9 become 0xFF, 0x80 and 0x40.
        int color = this.getColor();
        int red = TypeCasts.toUInt16((color >> 16) & 0xFF, 9);
        int green = TypeCasts.toUInt16((color >> 8) & 0xFF, 9);
        int blue = TypeCasts.toUInt16(color & 0xFF, 9);

        // each sample is a 16-bit big-endian value; only the low byte is written
        data[5] = TypeCasts.toByte(red, 8);
        data[7] = TypeCasts.toByte(green, 8);
        data[9] = TypeCasts.toByte(blue, 8);

        return data;
    }
}

/*
 * Serializes the entries of a color source as a PNG PLTE chunk, written as the type bytes followed
 * by one red, green and blue byte triple for each entry.
 */
package com.aspose.slides.internal.pngchunks;

import com.aspose.slides.internal.color.ByteConverter;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PaletteChunk extends PngChunk {
    private ColorSource palette;

    public PaletteChunk(final ColorSource palette) {
        this.palette = palette;
    }

    @Override
    protected byte[] buildChunkData() {
        // Three bytes follow the type for each entry, so a two-color palette gives 10 bytes and an
        // empty palette gives only the type.
        byte[] data = new byte[4 + this.palette.getCount() * 3];
        // chunk type "PLTE"
        ByteConverter.writeUInt32BigEndian(0x504C5445L, data, 0);
        int index = 4;

        for (int i = 0; i < this.palette.getCount(); i++) {
            // Each entry is read as 0xRRGGBB and its top byte is dropped. Only the first getCount
            // entries are written, even if the entries array is longer.
            int color = this.palette.getEntries()[i];
            byte red = TypeCasts.toByte((color >> 16) & 0xFF, 9);
            byte green = TypeCasts.toByte((color >> 8) & 0xFF, 9);
            byte blue = TypeCasts.toByte(color & 0xFF, 9);

            data[index++] = red;
            data[index++] = green;
            data[index++] = blue;
        }

        return data;
    }
}

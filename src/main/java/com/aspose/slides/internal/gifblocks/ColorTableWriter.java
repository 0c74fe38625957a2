package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.gif.PaletteEntry;
import com.aspose.slides.internal.io2.ByteStream;

public class ColorTableWriter {
    /**
     * Writes a color table of RGB entries, padded up to the requested number of entries.
     *
     * @param stream     The stream to write to.
     * @param colorCount The number of entries in the color table.
     * @param colors     A list of RGB colors.
     * @param padColor   A color used for padding entries in the color table.
     */

    public static void writeColorTable(
            ByteStream stream,
            int colorCount,
            IGenericList<PaletteEntry> colors,
            PaletteEntry padColor) {

        // Writes exactly colorCount entries of 3 bytes each, in red, green, blue order. Palette
        // entries beyond colorCount are dropped, and any shortfall is filled with padColor. For
        // example, 5 colors with colorCount 8 give 15 palette bytes plus 9 padding bytes. When
        // colorCount is 0, colors is never read.
        int index = 0;
        while (index < colorCount && index < colors.size()) {
            PaletteEntry entry = colors.get_Item(index).copy();
            stream.writeByte(entry.red);
            stream.writeByte(entry.green);
            stream.writeByte(entry.blue);
            ++index;
        }

        while (index < colorCount) {
            stream.writeByte(padColor.red);
            stream.writeByte(padColor.green);
            stream.writeByte(padColor.blue);
            ++index;
        }
    }
}

/*
 * Reads the four lookup tables of a ColorLookupTableEffect into a PaletteData, one table after
 * another in stream order.
 */
package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfplus.PaletteData;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ ColorLookupTableEffect: four 256-byte tables for blue, green, red and alpha.
 */
public class ColorLookupTableEffectReader {
    /**
     * One entry for each 8-bit channel value, 0 to 255.
     */
    private static final int TABLE_SIZE = 256;

    public Object read(BinaryReader reader) {
        PaletteData effect = new PaletteData();
        // The tables are read in stream order, so the fourth table starts at byte 768 of the
        // effect.
        effect.setFirstTable(reader.readBytesUpTo(TABLE_SIZE));
        effect.setSecondTable(reader.readBytesUpTo(TABLE_SIZE));
        effect.setThirdTable(reader.readBytesUpTo(TABLE_SIZE));
        effect.setFourthTable(reader.readBytesUpTo(TABLE_SIZE));
        return effect;
    }
}

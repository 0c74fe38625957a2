/*
 * Reads a LogBrush from three fields in order: a 32-bit style, a colour read by
 * PaletteEntryReader, and a 32-bit hatch value.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.LogBrush;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;

public class ExtentReader extends RecordReader {

    public EmfObject parse(BinaryReader extentBinaryReader) {
        LogBrush brush = new LogBrush();
        // Only the low 16 bits of the style are kept, so 0x00010002 is stored as 2.
        brush.setBrushStyle((int) (extentBinaryReader.readUInt32() & 65535L));
        brush.setColorRef((PaletteEntry) new PaletteEntryReader().parse(extentBinaryReader));
        brush.setBrushHatch(extentBinaryReader.readUInt32() & 0xFFFFFFFFL);
        return brush;
    }
}

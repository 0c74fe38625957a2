/*
 * Reads an ExtPen in this order: style, width, brush style, a colour from PaletteEntryReader,
 * hatch, and a counted list of 32-bit style entries.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.ExtPen;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;

public class PolyRecordReader extends RecordReader {

    public EmfObject parse(BinaryReader polyRecordBinaryReader) {
        ExtPen emPen = new ExtPen();
        emPen.setStyle(polyRecordBinaryReader.readUInt32() & 0xFFFFFFFFL);
        emPen.setWidth(polyRecordBinaryReader.readUInt32());
        // Only the low 16 bits of the brush style are kept.
        emPen.setBrushStyle((int) (polyRecordBinaryReader.readUInt32() & 65535L));
        emPen.setColorRef((PaletteEntry) new PaletteEntryReader().parse(polyRecordBinaryReader));
        emPen.setBrushHatch(polyRecordBinaryReader.readUInt32());
        emPen.setNumStyleEntities(polyRecordBinaryReader.readUInt32());
        // When the count is 0, no array is set here and the style entries stay as ExtPen left
        // them. A count of 3 reads 12 more bytes.
        if ((emPen.getNumStyleEntities() & 0xFFFFFFFFL) > 0L) {
            emPen.setStyleEntries(new long[(int) emPen.getNumStyleEntities()]);

            for (int idx = 0; idx < (emPen.getNumStyleEntities() & 0xFFFFFFFFL); ++idx) {
                emPen.getStyleEntries()[idx] = polyRecordBinaryReader.readUInt32();
            }
        }

        return emPen;
    }
}

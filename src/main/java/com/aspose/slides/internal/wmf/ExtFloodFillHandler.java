/*
 * Reads a 16-bit fill mode and, if FloodFillMode defines it, a palette colour followed by an X and
 * then a Y coordinate into a WmfExtFloodFillRecord. An undefined mode writes an error and returns
 * false before anything else is read. The stream is then left just past the mode word, and
 * currentNode[0] is unchanged.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.FloodFillMode;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfExtFloodFillRecord;
import com.aspose.slides.ms.System.EnumBase;

public class ExtFloodFillHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfExtFloodFillRecord current = new WmfExtFloodFillRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        int data = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(FloodFillMode.class), data)) {
            current.setMode(data & 0xFFFF);
            // PaletteEntryReader consumes its bytes from this same reader, so the X and Y reads
            // begin right after the colour.
            current.setColor((PaletteEntry) new PaletteEntryReader().read(reader));
            current.setX(reader.readShort());
            current.setY(reader.readShort());
            currentNode[0] = current;
            return true;
        } else {
            Debug.writeError("Invalid Mode value for WmfExtFloodFill");
        }
        return false;
    }
}

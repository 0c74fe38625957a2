/*
 * Reads a palette colour through PaletteEntryReader, then Y before X as signed 16-bit values, into
 * a ColorPointRecord built from the incoming node, replacing currentNode[0]. The reads share one
 * BinaryReader, so their order fixes which bytes land in which field.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ColorPointRecord;

public class SetViewportHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        ColorPointRecord current = new ColorPointRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setColor((PaletteEntry) new PaletteEntryReader().read(reader));
        // Y is read before X; swapping these two calls would exchange the point's coordinates.
        current.setY(reader.readShort());
        current.setX(reader.readShort());
        currentNode[0] = current;
        return true;
    }
}

package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPaletteRecord;

/**
 * Reads a palette entry followed by a signed start index and entry count into a WmfPaletteRecord.
 */
public class SetViewportHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfPaletteRecord current = new WmfPaletteRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setEntry((PaletteEntry) new PaletteEntryReader().read(reader));
        current.setStartIndex(reader.readShort());
        // Neither value is range-checked here; negative shorts are stored as read.
        current.setEntryCount(reader.readShort());
        currentNode[0] = current;
        return true;
    }
}

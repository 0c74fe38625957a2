/*
 * Turns the node in data[0] into a WmfBrushRecord, fills its palette entry from the stream with
 * PaletteEntryReader, and writes the new record back into data[0]; it always reports success.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBrushRecord;

public class BrushRecordReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfBrushRecord record = new WmfBrushRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setPaletteEntry(((PaletteEntry)new PaletteEntryReader().read(reader)));

        // Replacing the array slot is how the caller receives the typed record.
        data[0] = record;
        return true;
    }
}

/*
 * Wraps a generic node as a brush record and fills only its palette entry, using a palette entry
 * reader on the stream. The typed record is written back into the caller's first array slot, and
 * the method returns true.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBrushRecord;

/**
 * WmfBrushHandler class.
 */
public class WmfBrushHandler extends RecordReader {
    /**
     * Reads brush record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfBrushRecord brushRec = new WmfBrushRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        PaletteEntryReader paletteEntryReader = new PaletteEntryReader();
        // The reader's result is cast to PaletteEntry, so any other return type throws a
        // ClassCastException here.
        brushRec.setPaletteEntry((PaletteEntry) paletteEntryReader.read(reader));
        rec[0] = brushRec;
        return true;
    }
}

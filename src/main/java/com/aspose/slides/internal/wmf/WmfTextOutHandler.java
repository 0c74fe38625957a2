/*
 * Reads a text-out record whose text field is filled with a palette entry from the palette entry
 * reader. A signed 16-bit count and a signed 16-bit X follow it. The record then takes the node's
 * place in the caller's array.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfreaders.PaletteEntryReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfTextOutRecord;

/**
 * WmfTextOutHandler class.
 */
public class WmfTextOutHandler extends RecordReader {
    /**
     * Reads textout record.
     *
     * @param rec    Input node.
     * @param stream Input stream.
     * @return success.
     */
    @Override
    public boolean read(InputNode[] rec, ByteStream stream) {
        WmfTextOutRecord textOutRec = new WmfTextOutRecord(rec[0]);
        BinaryReader reader = new BinaryReader(stream);
        PaletteEntryReader paletteEntryReader = new PaletteEntryReader();
        // The palette entry is read first, so the count and X start after however many bytes that
        // reader consumes. The result is cast to PaletteEntry before it is stored.
        textOutRec.setText((PaletteEntry) paletteEntryReader.read(reader));
        textOutRec.setCount(reader.readShort());
        textOutRec.setX(reader.readShort());
        rec[0] = textOutRec;
        return true;
    }
}

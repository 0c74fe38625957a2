/*
 * Reads a begin-path escape with no body, replacing record[0] with a BeginPathChunk built from it.
 * Parsing never fails.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.BeginPathChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class BeginPathEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        BeginPathChunk wmfEscape = new BeginPathChunk(record[0]);

        // Any unsigned ByteCount other than zero is logged and then passed over by seeking forward
        // that many bytes.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfBeginPathEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

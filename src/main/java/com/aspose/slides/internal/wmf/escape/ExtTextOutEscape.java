/*
 * Parses an ext-text-out escape that should hold no data, wrapping the record in an
 * ExtTextOutChunk. It always succeeds.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.ExtTextOutChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class ExtTextOutEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        ExtTextOutChunk wmfEscape = new ExtTextOutChunk(record[0]);

        // Rather than failing, a nonzero ByteCount produces a warning, and the stream is moved
        // past those bytes.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfExtTextOutEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

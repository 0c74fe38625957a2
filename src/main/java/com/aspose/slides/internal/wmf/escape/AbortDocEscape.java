/*
 * Parses an abort-doc escape whose body is expected to be empty. It wraps the shared record in an
 * AbortDocChunk and hands it back through the one-element array.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.AbortDocChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class AbortDocEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        AbortDocChunk wmfEscape = new AbortDocChunk(record[0]);

        // The mask reads ByteCount as unsigned. A nonzero count only warns, and its bytes are
        // skipped so the next record starts in the right place.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfAbortDocEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

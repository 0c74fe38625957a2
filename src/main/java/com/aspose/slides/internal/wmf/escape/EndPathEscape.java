/*
 * Reads an end-path escape, expected to be empty, into an EndPathChunk and returns true
 * unconditionally.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.EndPathChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class EndPathEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        EndPathChunk wmfEscape = new EndPathChunk(record[0]);

        // A nonzero ByteCount is reported, and its bytes are skipped forward so the reader stays
        // on record boundaries.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfEndPathEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

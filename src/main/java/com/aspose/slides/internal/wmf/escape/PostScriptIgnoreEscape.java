/*
 * Reads a PostScript-ignore escape whose body should be empty into a PostScriptIgnoreChunk and
 * always returns true.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.PostScriptIgnoreChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class PostScriptIgnoreEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        PostScriptIgnoreChunk wmfEscape = new PostScriptIgnoreChunk(record[0]);

        // The warning includes the offending ByteCount value. The bytes it counts are then skipped
        // rather than parsed.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarningFormat("Warning: Invalid ByteCount=0x{0:X4} for WmfPostScriptIgnoreEscape record. MUST be 0x0000", wmfEscape.getByteCount());
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

/*
 * Handles a get-face-name escape with no payload by wrapping the record in a GetFaceNameChunk. The
 * result is always true.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.GetFaceNameChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class GetFaceNameEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        GetFaceNameChunk wmfEscape = new GetFaceNameChunk(record[0]);

        // A stray nonzero ByteCount warns, then the reader seeks forward by that amount instead of
        // parsing it.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfGetFaceNameEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

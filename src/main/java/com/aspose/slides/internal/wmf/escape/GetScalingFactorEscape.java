/*
 * Reads a get-scaling-factor escape, expected to have no body, into a GetScalingFactorChunk and
 * returns true.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.GetScalingFactorChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class GetScalingFactorEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        GetScalingFactorChunk wmfEscape = new GetScalingFactorChunk(record[0]);

        // Any nonzero unsigned ByteCount is reported, and the stream is advanced past it so the
        // following record lines up.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfGetScalingFactorEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

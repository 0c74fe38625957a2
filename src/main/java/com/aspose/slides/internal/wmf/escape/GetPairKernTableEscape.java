/*
 * Reads a get-pair-kern-table escape that should carry nothing, storing a GetPairKernTableChunk
 * and always returning true.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.GetPairKernTableChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class GetPairKernTableEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        GetPairKernTableChunk wmfEscape = new GetPairKernTableChunk(record[0]);

        // When the unsigned ByteCount is not zero, a warning is written and those bytes are
        // skipped so parsing can continue.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfGetPairKernTableEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

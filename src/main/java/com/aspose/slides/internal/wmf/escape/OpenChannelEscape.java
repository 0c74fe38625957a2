/*
 * Handles an open-channel escape that should carry no data by storing an OpenChannelChunk. It
 * reports success unconditionally.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.OpenChannelChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class OpenChannelEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        OpenChannelChunk wmfEscape = new OpenChannelChunk(record[0]);

        // When ByteCount is not zero, the code warns and skips that many bytes so the next record
        // is read correctly.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfOpenChannelEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }


        record[0] = wmfEscape;
        return true;
    }
}

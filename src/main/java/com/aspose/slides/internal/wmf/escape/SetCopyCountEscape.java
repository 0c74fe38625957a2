/*
 * Reads one unsigned 16-bit copy count into a SetCopyCountChunk and always succeeds.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.SetCopyCountChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class SetCopyCountEscape extends EscapeRecordParser {
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        SetCopyCountChunk wmfEscape = new SetCopyCountChunk(record[0]);

        // A ByteCount other than 2 is only reported. The two bytes are read anyway, and no skip is
        // done.
        if ((wmfEscape.getByteCount() & 0xffff) != 2)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfSetCopyCountEscape record. MUST be 0x0002");
        }

        wmfEscape.setCopyCount(reader.readUInt16());

        record[0] = wmfEscape;
        return true;
    }
}

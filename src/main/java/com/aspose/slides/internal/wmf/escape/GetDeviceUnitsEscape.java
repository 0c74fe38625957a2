/*
 * Reads a get-device-units escape, whose body should be empty, into a GetDeviceUnitsChunk and
 * reports success.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.GetDeviceUnitsChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class GetDeviceUnitsEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        GetDeviceUnitsChunk wmfEscape = new GetDeviceUnitsChunk(record[0]);

        // The unsigned ByteCount must be zero. Otherwise it is logged and that many bytes are
        // skipped, keeping the next record aligned.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfGetDeviceUnitsEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }

        record[0] = wmfEscape;
        return true;
    }
}

/*
 * Reads a next-band escape, expected to be empty, into a NextBandChunk. The result is always true.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.NextBandChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class NextBandEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        NextBandChunk wmfEscape = new NextBandChunk(record[0]);

        // A nonzero unsigned ByteCount only warns. Those bytes are then passed over by a forward
        // seek.
        if ((wmfEscape.getByteCount() & 0xffff) != 0)
        {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfNextBandEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((wmfEscape.getByteCount() & 0xffff), 1);
        }
        record[0] = wmfEscape;
        return true;
    }
}

/*
 * Reads a kerning-data escape into a DataSegment: a 32-bit offset, a 16-bit count, then count
 * bytes of data. There is no check beyond the base parser's.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.chunks.DataSegment;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class KerningDataEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        DataSegment wmfEscape = new DataSegment(record[0]);

        wmfEscape.setOffset(reader.readUInt32());
        wmfEscape.setCount(reader.readUInt16());

        // The count is masked to unsigned, so 6 requests 6 bytes and 0 requests none.
        wmfEscape.setData(reader.readBytesUpTo((wmfEscape.getCount() & 0xffff)));


        record[0] = wmfEscape;
        return true;
    }
}

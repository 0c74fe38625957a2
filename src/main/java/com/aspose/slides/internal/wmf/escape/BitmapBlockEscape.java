/*
 * Reads a bitmap-block escape: a 16-bit type, header bytes up to HeaderOffset, then the rest of
 * the record as bitmap data, with an empty color table set.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.escaperecords.BitmapBlockChunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class BitmapBlockEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        BitmapBlockChunk wmfEscape = new BitmapBlockChunk(record[0]);

        wmfEscape.setType(reader.readUInt16());

        // diff is the position 12 bytes back, the base HeaderOffset is measured from. The header
        // read is HeaderOffset minus 12 bytes, so 40 gives 28.
        long diff = reader.getBaseStream().getPosition() - 12;

        wmfEscape.setHeaderData(reader.readBytesUpTo((int)(diff + (wmfEscape.getHeaderOffset() & 0xffff) -
                                            reader.getBaseStream().getPosition())));

        // The diff terms cancel, leaving RecordSize*2 - HeaderOffset: RecordSize 100 and
        // HeaderOffset 40 give 160 bitmap bytes.
        long segmentSize = diff + ((wmfEscape.getRecordSize() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL) - (diff + (wmfEscape.getHeaderOffset() & 0xffff));
        wmfEscape.setColorTable(new byte[0]);
        wmfEscape.setBitmapData(reader.readBytesUpTo((int)segmentSize));

        record[0] = wmfEscape;
        return true;
    }
}

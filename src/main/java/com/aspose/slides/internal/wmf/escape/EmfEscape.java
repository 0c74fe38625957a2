/*
 * Reads an escape that embeds enhanced-metafile data: a 34-byte fixed part of nine unsigned
 * fields, followed by a payload whose length is the segment index value. Three fields must equal
 * fixed constants, the segment index must be at most 8192 and must fit in ByteCount - 34. Each
 * failed check hands off to readFallback, which rewinds and stores the raw bytes as a header in a
 * chunk flagged last. As a result, readBody returns true in every case.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.chunks.Chunk;
import com.aspose.slides.internal.wmfrecords.ShapeContext;
import com.aspose.slides.ms.System.SystemMath;

public class EmfEscape extends EscapeRecordParser
{
    @Override	
    protected boolean readBody(ShapeContext[] record, BinaryReader reader)
    {
        Chunk wmfEscape = new Chunk(record[0]);

        // start is the position just after ByteCount. readFallback seeks back to it, so bytes
        // consumed by failed checks are read again as raw data.
        long start = reader.getBaseStream().getPosition();


        // The fixed fields take 34 bytes (three 4-byte values, one 2-byte value and five 4-byte
        // values), so a smaller ByteCount cannot hold them.
        if ((wmfEscape.getByteCount() & 0xffff) < 34)
        {
            Debug.writeWarningFormat("Warning: Invalid ByteCount=0x{0:X8} for WmfEmfEscape.  This value MUST be 34 plus the value of the EnhancedMetafileDataSize field.", wmfEscape.getByteCount());
            return readFallback(record, reader, start);
        }

        wmfEscape.setSourceX(reader.readUInt32());

        if ((wmfEscape.getSourceX() & 0xFFFFFFFFL) != 0x43464D57)
        {
            Debug.writeWarningFormat("Warning: Invalid CommentIdentifier=0x{0:X8} for WmfEmfEscape.  This value MUST be 0x43464D57.", wmfEscape.getSourceX());
            return readFallback(record, reader, start);
        }

        wmfEscape.setSourceY(reader.readUInt32());

        if ((wmfEscape.getSourceY() & 0xFFFFFFFFL) != 0x00000001)
        {
            Debug.writeWarningFormat("Warning: Invalid CommentType=0x{0:X8} for WmfEmfEscape. This value MUST be 0x00000001.", wmfEscape.getSourceY());
            return readFallback(record, reader, start);
        }

        wmfEscape.setSourceWidth(reader.readUInt32());

        if ((wmfEscape.getSourceWidth() & 0xFFFFFFFFL) != 0x00010000)
        {
            Debug.writeWarningFormat("Warning: Invalid Version=0x{0:X8} for WmfEmfEscape. This value MUST be 0x00010000.", wmfEscape.getSourceWidth());
            return readFallback(record, reader, start);
        }

        wmfEscape.setBitsPerPixel(reader.readUInt16());

        wmfEscape.setColorCount(reader.readUInt32());

        wmfEscape.setFrameIndex(reader.readUInt32());

        wmfEscape.setSegmentIndex(reader.readUInt32());

        // The segment index is the payload length used below. It is capped at 8192 bytes.
        if ((wmfEscape.getSegmentIndex() & 0xFFFFFFFFL) > 8192)
        {
            Debug.writeWarningFormat("Warning: Invalid CurrentRecordSize={0} for WmfEmfEscape.  This value MUST be less than or equal to 8192", wmfEscape.getSegmentIndex());
            return readFallback(record, reader, start);
        }

        wmfEscape.setSegmentCount(reader.readUInt32());

        wmfEscape.setTotalChunks(reader.readUInt32());

        // This check runs only once ByteCount is at least 34, so the subtraction stays
        // non-negative. ByteCount 100 allows up to 66 payload bytes.
        if ((wmfEscape.getSegmentIndex() & 0xFFFFFFFFL) > (wmfEscape.getByteCount() & 0xffff) - 34)
        {
            Debug.writeWarningFormat("Warning: Invalid EnhancedMetafileDataSize=0x{0:X8} for WmfEmfEscape.  This value MUST be ByteCount - 34.", wmfEscape.getSegmentIndex());
            return readFallback(record, reader, start);
        }

        wmfEscape.setPayload(reader.readBytesUpTo((int)wmfEscape.getSegmentIndex()));

        record[0] = wmfEscape;
        return true;
    }

    /**
     * Builds a fresh chunk from record[0], which still holds the generic record because readBody
     * never stored its partly filled chunk.
     */
    private boolean readFallback(ShapeContext[] record, BinaryReader reader, long start)
    {
        Chunk wmfEscape = new Chunk(record[0]);

        reader.getBaseStream().seek(start, 0);
        // The header length is the smaller of RecordSize*2 - 10 and the unsigned ByteCount:
        // RecordSize 20 and ByteCount 50 give min(30, 50) = 30 bytes.
        long segmentSize = ((wmfEscape.getRecordSize() & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL) - (10 & 0xFFFFFFFFL);

        wmfEscape.setLast(true);

        wmfEscape.setHeader(reader.readBytesUpTo(SystemMath.min((int)segmentSize, wmfEscape.getByteCount() & 0xffff)));
        record[0] = wmfEscape;

        return true;
    }
}

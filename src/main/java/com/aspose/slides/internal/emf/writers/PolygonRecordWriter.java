/*
 * Writes a record as the common header, then a bounds value, a data offset, two float scales and a
 * stamp, followed by one entry per glyph run. The record is wrapped in a new
 * ScaledShortKeyedEntries rather than cast. Each entry goes through its own OffsetTableWriter.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.emf.GlyphRunInfo;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ScaledShortKeyedEntries;
import com.aspose.slides.internal.recordwriters.OffsetTableWriter;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class PolygonRecordWriter extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        // The position is read before the header is written, so each OffsetTableWriter receives
        // the record's starting position.
        long startPos = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        ScaledShortKeyedEntries rec = new ScaledShortKeyedEntries(record);
        new BoundsWriter().write(writer, rec.getKind());
        writer.writeUInt32(rec.getDataOffset() & 0xFFFFFFFFL);
        writer.writeFloat(rec.getScaleX());
        writer.writeFloat(rec.getScaleY());
        writer.writeUInt32(rec.getStamp() & 0xFFFFFFFFL);

        for (GlyphRunInfo entry : rec.getEntries()) {
            // A new OffsetTableWriter is made per entry with the same start position and false. An
            // empty entry list writes nothing after the stamp.
            new OffsetTableWriter(startPos, false).write(writer, entry);
        }

        return true;
    }
}

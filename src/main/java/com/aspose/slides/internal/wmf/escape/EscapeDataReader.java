/*
 * Reads an escape record's payload as text. The record is built from context[0], and its
 * ByteCount, taken as unsigned 16-bit, sets how many bytes are requested. Those bytes are decoded
 * as ASCII, and the record replaces context[0].
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.escaperecords.EscapeDataRecord;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class EscapeDataReader extends EscapeRecordParser {
    @Override
    protected boolean readBody(ShapeContext[] context, BinaryReader reader) {
        EscapeDataRecord record = new EscapeDataRecord(context[0]);

        // Data: ByteCount bytes, stored as text
        byte[] data = reader.readBytesUpTo(record.getByteCount() & 0xFFFF);

        record.setData(Encoding2.getAscii().getString(data));

        // Assign new variable to struct
        context[0] = record;
        // Always reports success.
        return true;
    }
}

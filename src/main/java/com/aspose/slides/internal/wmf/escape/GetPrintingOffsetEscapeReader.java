/*
 * Parses the body of a get-printing-offset escape record, which should have no payload. A
 * ByteCount other than zero, read as unsigned 16-bit, logs a warning and moves the stream past
 * that many bytes, so the next record starts after them.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.GetPrintingOffsetRecord;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class GetPrintingOffsetEscapeReader extends EscapeRecordParser {
    @Override
    protected boolean readBody(ShapeContext[] context, BinaryReader reader) {
        GetPrintingOffsetRecord record = new GetPrintingOffsetRecord(context[0]);

        // Extra bytes are skipped (origin 1 = current position).
        if ((record.getByteCount() & 0xFFFF) != 0x0000) {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfGetPrintingOffsetEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((record.getByteCount() & 0xFFFF), 1);
        }

        // Assign new variable to struct
        context[0] = record;
        // Returns true in every case.
        return true;
    }

}

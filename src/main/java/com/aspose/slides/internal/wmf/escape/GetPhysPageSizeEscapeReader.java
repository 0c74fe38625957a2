/*
 * Parses the body of a get-physical-page-size escape record, which carries no payload of its own.
 * A nonzero ByteCount only triggers a warning and a forward skip of that many bytes. The new
 * record, built from context[0], is written back into that same slot.
 */
package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.GetPhysPageSizeRecord;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class GetPhysPageSizeEscapeReader extends EscapeRecordParser {
    @Override
    protected boolean readBody(ShapeContext[] context, BinaryReader reader) {
        GetPhysPageSizeRecord record = new GetPhysPageSizeRecord(context[0]);

        // ByteCount MUST be 0x0000; any extra bytes are skipped (origin 1 = current position).
        if ((record.getByteCount() & 0xFFFF) != 0x0000) {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfGetPhysPageSizeEscape record. MUST be 0x0000");
            reader.getBaseStream().seek((record.getByteCount() & 0xFFFF), 1);

        }
        // Assign new variable to struct
        context[0] = record;
        // Success is reported even when bytes were skipped.
        return true;
    }
}

package com.aspose.slides.internal.wmf.escape;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.escaperecords.EpsPrintingRecord;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmfrecords.ShapeContext;

public class EpsPrintingEscapeReader extends EscapeRecordParser {
    @Override
    protected boolean readBody(ShapeContext[] context, BinaryReader reader) {
        EpsPrintingRecord record = new EpsPrintingRecord(context[0]);

        // ByteCount(2 bytes): This field MUST be 0x0002.
        if ((record.getByteCount() & 0xFFFF) != 0x0002) {
            Debug.writeWarning("Warning: Invalid ByteCount for WmfEpsPrintingEscape record. MUST be 0x0002");
        }

        // Mode (2 bytes): A 16-bit unsigned integer.
        record.setMode(reader.readUInt16());

        // Assign new variable to struct
        context[0] = record;
        return true;
    }
}

/*
 * Turns a record holding one 32-bit polygon fill mode into a PolygonFillModeRecord: the value is
 * read, masked to its low 32 bits so it stays unsigned, set on the record, and the record replaces
 * rec[0].
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.PolygonFillModeRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class WriteUnsignedRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        PolygonFillModeRecord res = new PolygonFillModeRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long fill_mode = reader.readUInt32() & 0xFFFFFFFFL;
        res.setPolygonFillMode(fill_mode);
        rec[0] = res;
        return true;
    }
}

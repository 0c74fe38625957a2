/*
 * Parses a record holding one unsigned 32-bit text alignment mode: the value is read with
 * readUInt32, kept as a long, and stored on a TextAlignmentModeRecord created from the header.
 * That record replaces rec[0], and apply always returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.TextAlignmentModeRecord;

public class WriteNativeValueRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        TextAlignmentModeRecord res = new TextAlignmentModeRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long text_align_mode = reader.readUInt32();
        res.setTextAlignmentMode(text_align_mode);
        rec[0] = res;
        return true;
    }
}

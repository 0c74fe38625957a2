/*
 * Reads one 32-bit background mode, masks it to the unsigned 32-bit range, sets it as the mode of
 * a BackgroundModeRecord built from the header, and swaps that record into rec[0]; apply always
 * returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.BackgroundModeRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class WriteUnsignedShortRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        BackgroundModeRecord res = new BackgroundModeRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long bk_mode = reader.readUInt32() & 0xFFFFFFFFL;
        res.setMode(bk_mode);
        rec[0] = res;
        return true;
    }
}

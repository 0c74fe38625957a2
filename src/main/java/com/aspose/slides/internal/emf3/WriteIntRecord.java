/*
 * Reads one unsigned 32-bit stretch mode into a StretchModeRecord that replaces rec[0]; apply
 * always returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.StretchModeRecord;

public class WriteIntRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        StretchModeRecord res = new StretchModeRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long stretch_mode = reader.readUInt32();
        // The cast to int keeps the low 32 bits, so values above 2147483647 become negative, e.g.
        // 4294967295 turns into -1.
        res.setStretchMode((int) stretch_mode);
        rec[0] = res;
        return true;
    }
}

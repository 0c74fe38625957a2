/*
 * Parses a record holding a single ICM mode: one 32-bit value read with readUInt32, masked to stay
 * in the unsigned 0 to 4294967295 range, set on an IcmModeRecord created from the header, which
 * then replaces rec[0].
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.IcmModeRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class WriteUnsignedIntRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        IcmModeRecord res = new IcmModeRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long icm_mode = reader.readUInt32() & 0xFFFFFFFFL;
        res.setMode(icm_mode);
        rec[0] = res;
        return true;
    }
}

/*
 * Reads one 32-bit map mode and masks it to its low 32 bits so it is held as an unsigned long, 0
 * to 4294967295. It stores the value on a MapModeRecord built from the header, replaces rec[0]
 * with that record and returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.metafile2.MapModeRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class WriteUInt32Record extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        MapModeRecord res = new MapModeRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long map_mode = reader.readUInt32() & 0xFFFFFFFFL;
        res.setMapMode(map_mode);
        rec[0] = res;
        return true;
    }
}

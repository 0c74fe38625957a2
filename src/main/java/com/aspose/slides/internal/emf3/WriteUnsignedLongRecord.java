/*
 * Reads a single region mode as a 32-bit unsigned value, keeping only the low 32 bits through the
 * mask, stores it in a RegionModeRecord made from the header, and returns that record to the
 * caller through rec[0].
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.RegionModeRecord;

public class WriteUnsignedLongRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        BinaryReader reader = new BinaryReader(data);
        RegionModeRecord res = new RegionModeRecord(rec[0]);
        long region_mode = reader.readUInt32() & 0xFFFFFFFFL;
        res.setRegionMode(region_mode);
        rec[0] = res;
        return true;
    }
}

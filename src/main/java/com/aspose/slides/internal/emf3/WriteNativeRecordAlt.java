/*
 * Reads one unsigned 32-bit handle from the record body into a new HandleRecord and replaces the
 * header in rec[0] with it, so callers pick up the parsed record through the array; apply returns
 * true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.HandleRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class WriteNativeRecordAlt extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        HandleRecord res = new HandleRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long handle = reader.readUInt32();
        res.setHandle(handle);
        rec[0] = res;
        return true;
    }
}

/*
 * Wraps the header in a ValueRecord3, sets its value to one unsigned 32-bit number read from the
 * body, and hands the result back by overwriting rec[0]; apply never reports failure.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.ValueRecord3;

public class WriteNativeRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        ValueRecord3 res = new ValueRecord3(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long value = reader.readUInt32();
        res.setValue(value);
        rec[0] = res;
        return true;
    }
}

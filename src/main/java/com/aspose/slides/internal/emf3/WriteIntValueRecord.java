/*
 * Reads a single unsigned 32-bit object index from the record body, stores it in a new
 * ObjectIndexRecord built from the header, and puts that record back into rec[0] for the caller;
 * apply always returns true.
 */
package com.aspose.slides.internal.emf3;

import com.aspose.slides.internal.parsing.RecordHandler;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.metafile2.ObjectIndexRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;

public class WriteIntValueRecord extends RecordHandler {
    @Override
    public boolean apply(RecordHeader[] rec, ByteStream data) {
        ObjectIndexRecord res = new ObjectIndexRecord(rec[0]);
        BinaryReader reader = new BinaryReader(data);
        long i_object = reader.readUInt32();
        res.setIhObject(i_object);
        rec[0] = res;
        return true;
    }
}

/*
 * Writes a record as the common header, then a bounds value from the object id, a 32-bit count and
 * the raw data bytes. A record that is not an ObjectDataRecord throws ClassCastException once the
 * header is in the stream.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.fieldwriters.BoundsWriter;
import com.aspose.slides.internal.metafile2.ObjectDataRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class SynchronizedRecordWriter2 extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        writeHeader(record, writer);

        ObjectDataRecord rec = (ObjectDataRecord) record;
        new BoundsWriter().write(writer, rec.getObjectId());
        writer.writeUInt32(rec.getCount() & 0xFFFFFFFFL);

        // The data is written only when the unsigned count is non-zero. The whole array is then
        // written, and the count is not compared with its length.
        if ((rec.getCount() & 0xFFFFFFFFL) > 0) {
            writer.write(rec.getData());
        }

        return true;
    }
}

/*
 * Writes a container record as the common header, one unsigned 32-bit value and then its nested
 * records through NestedRecordWriter. A record that is not a ContainerRecord throws
 * ClassCastException after the header.
 */
package com.aspose.slides.internal.emf.writers;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.ContainerRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.recordwriters.NestedRecordWriter;
import com.aspose.slides.internal.recordhandlers.RecordHandlerBase;

public class PublicRecordWriter extends RecordHandlerBase {
    @Override
    public boolean write(RecordHeader record, BinaryWriter writer) {
        writeHeader(record, writer);

        ContainerRecord rec = (ContainerRecord) record;
        writer.writeUInt32(rec.getValue() & 0xFFFFFFFFL);
        new NestedRecordWriter().write(writer, rec.getNested());

        return true;
    }
}

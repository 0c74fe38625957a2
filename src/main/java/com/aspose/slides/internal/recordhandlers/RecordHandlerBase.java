package com.aspose.slides.internal.recordhandlers;

import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.metafile2.RecordHeader;

/**
 * Writes one metafile record: the 8-byte header (type, then size) followed by the body that the
 * subclass writes.
 */
public abstract class RecordHandlerBase {
    public abstract boolean write(RecordHeader record, BinaryWriter writer);

    /**
     * Writes the record type and the record size, each as a 32-bit little-endian value.
     */
    protected final void writeHeader(RecordHeader record, BinaryWriter writer) {
        writer.writeInt((int) record.getType());
        writer.writeInt(record.getSize());
    }
}

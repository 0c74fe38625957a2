/*
 * Serializes a TaggedPayload after the header from writeHeader as flags, tag and the raw payload,
 * and returns true.
 */
package com.aspose.slides.internal.bv;

public class TaggedPayloadWriter extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.TaggedPayload rec = (com.aspose.slides.internal.metafile2.TaggedPayload) record;
        // Only the low 16 bits of the flags survive the mask, e.g. 0x12345 is written as 0x2345 in
        // a 32-bit field.
        writer.writeUInt32(rec.getFlags() & 0xffff);
        writer.writeUInt32(rec.getTag() & 0xffffffffL);
        writer.write(rec.getPayload());
        return true;
    }

}

/*
 * Builds a tagged payload from one record body and returns it by replacing the header in
 * record[0].
 */
package com.aspose.slides.internal.ba;

public class TaggedPayloadReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.metafile2.TaggedPayload taggedPayload = new com.aspose.slides.internal.metafile2.TaggedPayload(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        // Only the low 16 bits of the first 32-bit word are kept as flags.
        taggedPayload.setFlags((int) (reader.readUInt32() & 0xffffL));
        taggedPayload.setTag(reader.readUInt32());
        // The tag doubles as the payload length: a tag of 12 reads up to 12 bytes.
        taggedPayload.setPayload(reader.readBytesUpTo((int) taggedPayload.getTag()));
        record[0] = taggedPayload;
        return true;
    }
}

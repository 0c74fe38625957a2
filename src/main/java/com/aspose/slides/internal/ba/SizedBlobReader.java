/*
 * Builds a sized blob from one record body: three unsigned 32-bit lengths, then one byte block
 * kept as the source data and sized by the last two lengths together.
 */
package com.aspose.slides.internal.ba;

public class SizedBlobReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.metafile2.SizedBlob tag = new com.aspose.slides.internal.metafile2.SizedBlob(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        tag.setLength(reader.readUInt32());
        tag.setSourceLength(reader.readUInt32());
        tag.setTargetLength(reader.readUInt32());
        // unsigned 32-bit sum of both lengths
        long totalLength = (tag.getSourceLength() & 0xffffffffL) + (tag.getTargetLength() & 0xffffffffL) & 0xffffffffL;
        // Source 16 and target 32 give 48 bytes to read; a zero sum skips the read and leaves the
        // source data unset.
        if ((totalLength & 0xffffffffL) > 0L) {
            tag.setSourceData(reader.readBytesUpTo((int) totalLength));
        }
        record[0] = tag;
        return true;
    }
}

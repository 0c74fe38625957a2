/*
 * Parses a record of four 32-bit fields followed by compressed bytes. The record offset, record
 * size, compressed size and uncompressed size are read in order. The sum of the two sizes decides
 * how many bytes are requested as compressed data. The record then replaces the header in
 * record[0], and true is always returned.
 */
package com.aspose.slides.internal.ba;

public class CompressedDataRecordReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        com.aspose.slides.internal.metafile2.CompressedDataRecord compressedDataRecord = new com.aspose.slides.internal.metafile2.CompressedDataRecord(record[0]);
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        // Offset and size are masked to unsigned 32-bit values, so a high bit set does not yield a
        // negative long.
        compressedDataRecord.setRecordOffset(reader.readUInt32() & 0xffffffffL);
        compressedDataRecord.setRecordSize(reader.readUInt32() & 0xffffffffL);
        compressedDataRecord.setCompressedSize(reader.readUInt32());
        compressedDataRecord.setUncompressedSize(reader.readUInt32());
        // unsigned 32-bit sum of both sizes
        long totalLength = (compressedDataRecord.getCompressedSize() & 0xffffffffL) + (compressedDataRecord.getUncompressedSize() & 0xffffffffL) & 0xffffffffL;
        // Both sizes zero means no read and no data is set. For example, compressed 100 and
        // uncompressed 400 request 500 bytes.
        if ((totalLength & 0xffffffffL) > 0L) {
            compressedDataRecord.setCompressedData(reader.readBytesUpTo((int) totalLength));
        }
        record[0] = compressedDataRecord;
        return true;
    }
}

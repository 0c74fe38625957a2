/*
 * Parses a bit-block-transfer metafile record whose 8-byte header has already been read. Bounds,
 * destination and source coordinates, the bitmap offset and size fields and the usage are read in
 * order. A raster-operation code is then validated, the destination extent is read and the source
 * bitmap is loaded relative to the record start. An unknown raster operation traces an error and
 * returns false, leaving the original header in record[0].
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.BitBltRecord;

public class BitBltRecordReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        // start of the record, before its 8-byte header
        long recordStart = data.getPosition() - 8L;
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        BitBltRecord bitBltRecord = new BitBltRecord(record[0]);
        bitBltRecord.setBounds((com.aspose.slides.internal.imaging.IntBounds) new com.aspose.slides.internal.wmfreaders.IntBoundsReader().parse(reader));
        bitBltRecord.setXDest(reader.readInt32());
        bitBltRecord.setYDest(reader.readInt32());
        bitBltRecord.setXSrc(reader.readInt32());
        bitBltRecord.setYSrc(reader.readInt32());
        bitBltRecord.setCxSrc(reader.readInt32());
        bitBltRecord.setCySrc(reader.readInt32());
        bitBltRecord.setOffBmiSrc(reader.readUInt32());
        bitBltRecord.setCbBmiSrc(reader.readUInt32());
        bitBltRecord.setOffBitsSrc(reader.readUInt32());
        bitBltRecord.setCbBitsSrc(reader.readUInt32());
        bitBltRecord.setUsageSrc(reader.readUInt32() & 0xffffffffL);
        long rawRasterOperation = reader.readUInt32();
        // One-element array that receives the converted value from tryGetValue.
        long[] converted = {0L};
        boolean valid = com.aspose.slides.internal.wmfenums.RasterOperations.tryGetValue(converted, rawRasterOperation);
        long rasterOperation = converted[0];
        if (valid) {
            bitBltRecord.setBitBltRasterOperation(rasterOperation);
        } else {
            com.aspose.slides.internal.text2.Debug.traceError("Invalid RasterOperation value for EmfBitBlt");
            // Returning before record[0] is replaced tells the caller the record was not parsed.
            // The bytes after the raster operation stay unread.
            return false;
        }
        // The destination width and height follow the raster operation in the layout, so they are
        // read only once the code has been validated.
        bitBltRecord.setCxDest(reader.readInt32());
        bitBltRecord.setCyDest(reader.readInt32());
        // Only the usage's low 16 bits are passed, for example 0x00000001 stays 1. The record
        // start lets the reader locate the bitmap by the offsets read above.
        com.aspose.slides.internal.wmfreaders.DibBitmapReader2 reader3 = new com.aspose.slides.internal.wmfreaders.DibBitmapReader2(recordStart, bitBltRecord.getSize(), bitBltRecord.getOffBmiSrc(), bitBltRecord.getCbBmiSrc(), bitBltRecord.getOffBitsSrc(), bitBltRecord.getCbBitsSrc(), (int) (bitBltRecord.getUsageSrc() & 0xffffL));
        bitBltRecord.setSourceBitmap(reader3.read(reader));
        record[0] = bitBltRecord;
        return true;
    }
}

/*
 * Parses one metafile record whose 8-byte header has already been read from the stream. Fields are
 * read in fixed order into a BitBltRecord2 built on that header. Two bitmaps are then loaded by
 * DibBitmapReader2 from positions relative to the record start. The finished record replaces the
 * header in record[0], the one-element array serving as an in/out slot, and true is always
 * returned.
 */
package com.aspose.slides.internal.ba;

public class BitBltRecord2Reader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        // start of the record, before its 8-byte header
        long recordStart = data.getPosition() - 8L;
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        // Built on the header held in record[0]. getSize, which is passed to both bitmap readers
        // below, is read from this object.
        com.aspose.slides.internal.metafile2.BitBltRecord2 bitBltRecord2 = new com.aspose.slides.internal.metafile2.BitBltRecord2(record[0]);
        // Every read advances the one shared stream, so this order is the byte layout. Moving or
        // dropping a read shifts every later field.
        bitBltRecord2.setBounds((com.aspose.slides.internal.imaging.IntBounds) new com.aspose.slides.internal.wmfreaders.IntBoundsReader().parse(reader));
        bitBltRecord2.setXDest(reader.readInt32());
        bitBltRecord2.setYDest(reader.readInt32());
        bitBltRecord2.setCxDest(reader.readInt32());
        bitBltRecord2.setCyDest(reader.readInt32());
        bitBltRecord2.setDib(new com.aspose.slides.internal.metafile2.ColorValue(reader.readUInt32()));
        bitBltRecord2.setXSrc(reader.readInt32());
        bitBltRecord2.setYSrc(reader.readInt32());
        com.aspose.slides.internal.bb.MatrixReader reader3 = new com.aspose.slides.internal.bb.MatrixReader();
        com.aspose.slides.internal.emf.Matrix matrix = (com.aspose.slides.internal.emf.Matrix) reader3.parse(reader);
        bitBltRecord2.setXformSr(matrix);
        com.aspose.slides.internal.wmfreaders.PaletteEntryReader reader4 = new com.aspose.slides.internal.wmfreaders.PaletteEntryReader();
        com.aspose.slides.internal.imaging.PaletteEntry paletteEntry = (com.aspose.slides.internal.imaging.PaletteEntry) reader4.parse(reader);
        bitBltRecord2.setBkColorSrc(paletteEntry);
        // Masked to an unsigned 32-bit value. Only its low 16 bits are later given to the first
        // bitmap reader.
        bitBltRecord2.setUsageSrc(reader.readUInt32() & 0xffffffffL);
        bitBltRecord2.setOffBmiSrc(reader.readUInt32());
        bitBltRecord2.setCbBmiSrc(reader.readUInt32());
        bitBltRecord2.setOffBitsSrc(reader.readUInt32());
        bitBltRecord2.setCbBitsSrc(reader.readUInt32());
        bitBltRecord2.setCySrc(reader.readInt32());
        bitBltRecord2.setCxSrc(reader.readInt32());
        // Masked the same way. Its low 16 bits go to the second bitmap reader.
        bitBltRecord2.setFlags(reader.readUInt32() & 0xffffffffL);
        bitBltRecord2.setClipLeft(reader.readUInt32());
        bitBltRecord2.setClipTop(reader.readUInt32());
        bitBltRecord2.setClipRight(reader.readUInt32());
        bitBltRecord2.setClipBottom(reader.readUInt32());
        // The first reader gets the record start, the record size, the OffBmiSrc, CbBmiSrc,
        // OffBitsSrc and CbBitsSrc values, and the usage's low 16 bits; for example, usage
        // 0x00010002 becomes 2. Its result is stored as the palette.
        com.aspose.slides.internal.wmfreaders.DibBitmapReader2 reader5 = new com.aspose.slides.internal.wmfreaders.DibBitmapReader2(recordStart, bitBltRecord2.getSize(), bitBltRecord2.getOffBmiSrc(), bitBltRecord2.getCbBmiSrc(), bitBltRecord2.getOffBitsSrc(), bitBltRecord2.getCbBitsSrc(), (int) (bitBltRecord2.getUsageSrc() & 0xffffL));
        bitBltRecord2.setPalette(reader5.read(reader));
        // The second reader gets the four clip values in the same argument positions, plus the
        // flags' low 16 bits. Its result is stored as the mask.
        com.aspose.slides.internal.wmfreaders.DibBitmapReader2 reader6 = new com.aspose.slides.internal.wmfreaders.DibBitmapReader2(recordStart, bitBltRecord2.getSize(), bitBltRecord2.getClipLeft(), bitBltRecord2.getClipTop(), bitBltRecord2.getClipRight(), bitBltRecord2.getClipBottom(), (int) (bitBltRecord2.getFlags() & 0xffffL));
        bitBltRecord2.setMask(reader6.read(reader));
        // Replacing the header in the slot is how the parsed record reaches the caller.
        record[0] = bitBltRecord2;
        return true;
    }
}

package com.aspose.slides.internal.bv;

public class BitBltRecord3Writer extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        // This is the position before writeHeader writes anything. It is handed to ImageDataBlock
        // below as the base for its offsets.
        final long start = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        final com.aspose.slides.internal.metafile2.BitBltRecord3 rec = (com.aspose.slides.internal.metafile2.BitBltRecord3) record;
        new com.aspose.slides.internal.fieldwriters.BoundsWriter().write(writer, rec.getBounds());
        writer.writeInt(rec.getXDest());
        writer.writeInt(rec.getYDest());
        writer.writeInt(rec.getCxDest());
        writer.writeInt(rec.getCyDest());
        // The raster operation is written as unsigned 32-bit.
        writer.writeUInt32(
                com.aspose.slides.internal.convert.UnsignedConverter.toUnsigned(rec.getBitBltRasterOperation()) & 0xffffffffL);
        writer.writeInt(rec.getXSrc());
        writer.writeInt(rec.getYSrc());
        new com.aspose.slides.internal.bw.MatrixWriter().writeMatrix(writer, rec.getXformSrc());
        new com.aspose.slides.internal.c0.ColorRefWriter().write(writer, rec.getBkColorSrc());
        // These five fields are passed to ImageDataBlock below in the same values.
        writer.writeUInt32(rec.getUsageSrc() & 0xffffffffL);
        writer.writeUInt32(rec.getOffBmiSrc() & 0xffffffffL);
        writer.writeUInt32(rec.getCbBmiSrc() & 0xffffffffL);
        writer.writeUInt32(rec.getOffBitsSrc() & 0xffffffffL);
        writer.writeUInt32(rec.getCbBitsSrc() & 0xffffffffL);

        // The last argument keeps only the low 16 bits of the usage, e.g. 0x00030002 gives 2.
        new com.aspose.slides.internal.recordwriter.ImageDataBlock(start, rec.getSize(), rec.getOffBmiSrc(),
                rec.getCbBmiSrc(), rec.getOffBitsSrc(),
                rec.getCbBitsSrc(), (int)(rec.getUsageSrc() & 0xFFFF))
                .write(writer, rec.getSourceBitmap());

        return true;
    }

}

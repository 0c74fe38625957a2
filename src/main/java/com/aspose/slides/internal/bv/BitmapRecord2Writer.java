/*
 * Writes one BitmapRecord2 after its header: source bounds, destination coordinates, width and
 * height, then the bitmap info through the region data writer, and always reports success.
 */
package com.aspose.slides.internal.bv;

public class BitmapRecord2Writer extends com.aspose.slides.internal.recordhandlers.RecordHandlerBase {

    @Override
    public boolean write(com.aspose.slides.internal.metafile2.RecordHeader record, com.aspose.slides.internal.io2.BinaryWriter writer) {
        writeHeader(record, writer);

        // The cast throws ClassCastException for any other record type.
        final com.aspose.slides.internal.metafile2.BitmapRecord2 rec = (com.aspose.slides.internal.metafile2.BitmapRecord2) record;

        final com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();

        boundsWriter.write(writer, rec.getSource());
        // This record writes two unsigned 32-bit fields, then two signed 32-bit fields, then the
        // region data, in that order.
        writer.writeUInt32(rec.getDestX() & 0xffffffffL);
        // Masking with 0xffffffffL keeps the low 32 bits as unsigned, so -1 is written as
        // 4294967295.
        writer.writeUInt32(rec.getDestY() & 0xffffffffL);
        writer.writeInt(rec.getWidth());
        writer.writeInt(rec.getHeight());

        final com.aspose.slides.internal.bw.RegionDataWriter regionWriter = new com.aspose.slides.internal.bw.RegionDataWriter();
        regionWriter.write(writer, rec.getBitmapInfo());

        return true;
    }

}

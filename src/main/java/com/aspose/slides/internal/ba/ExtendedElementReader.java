/*
 * Parses a metafile record whose 8-byte header has already been read into an ExtendedElement. In
 * order, it reads a bounds rectangle, four coordinates, a validated raster-operation code, two
 * more integers, a matrix, a palette entry and a run of 32-bit fields. A bitmap is then loaded by
 * DibBitmapReader2 relative to the record start. An unknown raster-operation code stops parsing
 * with a traced error and false, leaving the header in record[0]. Otherwise the element replaces
 * it and true is returned.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.ExtendedElement;

public class ExtendedElementReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        // start of the record, before its 8-byte header
        long recordStart = data.getPosition() - 8L;
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        ExtendedElement extendedElement = new ExtendedElement(record[0]);
        // The bounds rectangle is stored through setKind. Since every call advances the shared
        // stream, the reads must keep exactly this order.
        extendedElement.setKind((com.aspose.slides.internal.imaging.IntBounds) new com.aspose.slides.internal.wmfreaders.IntBoundsReader().parse(reader));
        extendedElement.setLeft(reader.readInt32());
        extendedElement.setTop(reader.readInt32());
        extendedElement.setRight(reader.readInt32());
        extendedElement.setBottom(reader.readInt32());
        long rawRasterOperation = reader.readUInt32();
        long[] converted = {0L};
        boolean valid = com.aspose.slides.internal.wmfenums.RasterOperations.tryGetValue(converted, rawRasterOperation);
        long rasterOperation = converted[0];
        if (valid) {
            // Only a code that RasterOperations recognises is kept, and it is stored through
            // setTimestamp.
            extendedElement.setTimestamp(rasterOperation);
        } else {
            com.aspose.slides.internal.text2.Debug.traceError("Invalid RasterOperation value for EmfStretchBlt");
            // Returning early leaves the rest of the record unread and the original header in the
            // slot.
            return false;
        }
        extendedElement.setDepth(reader.readInt32());
        extendedElement.setLayer(reader.readInt32());
        com.aspose.slides.internal.bb.MatrixReader reader3 = new com.aspose.slides.internal.bb.MatrixReader();
        com.aspose.slides.internal.emf.Matrix matrix = (com.aspose.slides.internal.emf.Matrix) reader3.parse(reader);
        extendedElement.setBrush(matrix);
        com.aspose.slides.internal.wmfreaders.PaletteEntryReader reader4 = new com.aspose.slides.internal.wmfreaders.PaletteEntryReader();
        com.aspose.slides.internal.imaging.PaletteEntry paletteEntry = (com.aspose.slides.internal.imaging.PaletteEntry) reader4.parse(reader);
        extendedElement.setPen(paletteEntry);
        // Masked to unsigned 32 bits. Only its low 16 bits reach the bitmap reader below.
        extendedElement.setStartTime(reader.readUInt32() & 0xffffffffL);
        extendedElement.setEndTime(reader.readUInt32());
        extendedElement.setStartOffset(reader.readUInt32());
        extendedElement.setEndOffset(reader.readUInt32());
        extendedElement.setTickCount(reader.readUInt32());
        extendedElement.setIndex(reader.readInt32());
        extendedElement.setCount(reader.readInt32());
        // The bitmap reader gets the record start and size, the values stored as EndTime,
        // StartOffset, EndOffset and TickCount, and the low 16 bits of StartTime; for example,
        // 0x00020001 becomes 1. Its result is stored as the format.
        com.aspose.slides.internal.wmfreaders.DibBitmapReader2 reader5 = new com.aspose.slides.internal.wmfreaders.DibBitmapReader2(recordStart, extendedElement.getSize(), extendedElement.getEndTime(), extendedElement.getStartOffset(), extendedElement.getEndOffset(), extendedElement.getTickCount(), (int) (extendedElement.getStartTime() & 0xffffL));
        extendedElement.setFormat(reader5.read(reader));
        record[0] = extendedElement;
        return true;
    }
}

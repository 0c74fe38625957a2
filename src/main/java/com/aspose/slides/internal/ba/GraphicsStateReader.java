/*
 * Parses a metafile record whose 8-byte header has already been read into a GraphicsState. In
 * order, it reads a bounds rectangle, four integers, a palette entry, two integers, a matrix, a
 * second palette entry, five 32-bit flag fields and two integers. A bitmap is then loaded through
 * DibBitmapReader2 from positions relative to the record start. The state always ends up replacing
 * the header in record[0], and true is returned.
 */
package com.aspose.slides.internal.ba;

import com.aspose.slides.internal.metafile2.GraphicsState;

public class GraphicsStateReader extends com.aspose.slides.internal.parsing.RecordHandler {
    @Override
    public boolean apply(com.aspose.slides.internal.metafile2.RecordHeader[] record, com.aspose.slides.internal.io2.ByteStream data) {
        // start of the record, before its 8-byte header
        long recordStart = data.getPosition() - 8L;
        com.aspose.slides.internal.io2.BinaryReader reader = new com.aspose.slides.internal.io2.BinaryReader(data);
        GraphicsState graphicsState = new GraphicsState(record[0]);
        // The bounds rectangle is stored through setHatchStyle. Every read advances the one shared
        // stream, so moving a read shifts every later field.
        graphicsState.setHatchStyle((com.aspose.slides.internal.imaging.IntBounds) new com.aspose.slides.internal.wmfreaders.IntBoundsReader().parse(reader));
        graphicsState.setPenWidth(reader.readInt32());
        graphicsState.setLineCap(reader.readInt32());
        graphicsState.setLineJoin(reader.readInt32());
        graphicsState.setDashOffset(reader.readInt32());
        // A separate PaletteEntryReader is created for each entry. The two entries become the fill
        // brush and the stroke brush.
        com.aspose.slides.internal.wmfreaders.PaletteEntryReader reader3 = new com.aspose.slides.internal.wmfreaders.PaletteEntryReader();
        com.aspose.slides.internal.imaging.PaletteEntry paletteEntry = (com.aspose.slides.internal.imaging.PaletteEntry) reader3.parse(reader);
        graphicsState.setFillBrush(paletteEntry);
        graphicsState.setFillMode(reader.readInt32());
        graphicsState.setStrokeAlpha(reader.readInt32());
        com.aspose.slides.internal.bb.MatrixReader reader4 = new com.aspose.slides.internal.bb.MatrixReader();
        com.aspose.slides.internal.emf.Matrix matrix = (com.aspose.slides.internal.emf.Matrix) reader4.parse(reader);
        // The parsed matrix is stored through setMiterLimit.
        graphicsState.setMiterLimit(matrix);
        com.aspose.slides.internal.wmfreaders.PaletteEntryReader reader5 = new com.aspose.slides.internal.wmfreaders.PaletteEntryReader();
        com.aspose.slides.internal.imaging.PaletteEntry paletteEntry2 = (com.aspose.slides.internal.imaging.PaletteEntry) reader5.parse(reader);
        graphicsState.setStrokeBrush(paletteEntry2);
        // Masked to unsigned 32 bits. Its low 16 bits are the last argument of the bitmap reader.
        graphicsState.setTransformFlags(reader.readUInt32() & 0xffffffffL);
        graphicsState.setClipFlags(reader.readUInt32());
        graphicsState.setTextFlags(reader.readUInt32());
        graphicsState.setLayerFlags(reader.readUInt32());
        graphicsState.setMappingFlags(reader.readUInt32());
        graphicsState.setCompositeMode(reader.readInt32());
        graphicsState.setBlendMode(reader.readInt32());
        // The bitmap reader gets the record start and size, the clip, text, layer and mapping
        // flags, and the transform flags' low 16 bits; for example, 0x00010003 becomes 3. The
        // result is stored through setFont.
        com.aspose.slides.internal.wmfreaders.DibBitmapReader2 reader6 = new com.aspose.slides.internal.wmfreaders.DibBitmapReader2(recordStart, graphicsState.getSize(), graphicsState.getClipFlags(), graphicsState.getTextFlags(), graphicsState.getLayerFlags(), graphicsState.getMappingFlags(), (int) (graphicsState.getTransformFlags() & 0xffffL));
        graphicsState.setFont(reader6.read(reader));
        record[0] = graphicsState;
        return true;
    }
}

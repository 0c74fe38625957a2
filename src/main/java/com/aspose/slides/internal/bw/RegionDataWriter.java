/*
 * Serializes a PathData: RectRecordWriter writes its points first, then one shared BoundsWriter
 * writes each figure in iteration order.
 */
package com.aspose.slides.internal.bw;

/**
 * Writes region data: the region header, then every rectangle of the region.
 */
public class RegionDataWriter {
    public final void write(com.aspose.slides.internal.io2.BinaryWriter writer, com.aspose.slides.internal.emf.PathData region) {
        new com.aspose.slides.internal.recordwriters.RectRecordWriter().write(writer, region.getPoints());
        com.aspose.slides.internal.fieldwriters.BoundsWriter boundsWriter = new com.aspose.slides.internal.fieldwriters.BoundsWriter();
        // This loop writes no count of its own. An empty figure collection adds nothing after the
        // points.
        for (com.aspose.slides.internal.imaging.IntBounds rectangle : region.getFigures()) {
            boundsWriter.write(writer, rectangle);
        }
    }
}

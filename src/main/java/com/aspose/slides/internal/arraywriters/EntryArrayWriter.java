package com.aspose.slides.internal.arraywriters;

import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.imaging.ShortPoint;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Writes point arrays of metafile records: the full form uses two 32-bit coordinates per point,
 * the compact form two 16-bit coordinates. Only the points are written, no count.
 */
public final class EntryArrayWriter {
    private EntryArrayWriter() {
    }

    public static void writeEntries(BinaryWriter writer, Point2[] points) {
        for (Point2 point : points) {
            writer.writeInt(point.getX());
            writer.writeInt(point.getY());
        }
    }

    public static void writeCompactEntries(BinaryWriter writer, ShortPoint[] points) {
        for (ShortPoint point : points) {
            writer.writeShort(point.getX());
            writer.writeShort(point.getY());
        }
    }
}

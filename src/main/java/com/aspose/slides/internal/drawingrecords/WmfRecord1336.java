package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Point;

/**
 * META_POLYPOLYGON: draws several closed polygons with the selected pen and fills them with the selected brush in the current fill mode.
 */
public class WmfRecord1336 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0538;

    private int[] pointCounts = new int[0];
    private Point[] points = new Point[0];

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * A 16-bit polygon count, the 16-bit point count of each polygon, then all points of all
     * polygons in order, each of two 16-bit coordinates, x first.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        int polygons = BinaryReader.readUInt16(data, offset);
        pointCounts = new int[polygons];
        int total = 0;
        for (int i = 0; i < polygons; i++) {
            pointCounts[i] = BinaryReader.readUInt16(data, offset + 2 + 2 * i);
            total += pointCounts[i];
        }
        int start = offset + 2 + 2 * polygons;
        points = new Point[total];
        for (int i = 0; i < total; i++) {
            int index = start + 4 * i;
            points[i] = new Point(BinaryReader.readInt16(data, index), BinaryReader.readInt16(data, index + 2));
        }
    }

    public final int getNumberOfPolygons() {
        return pointCounts.length;
    }

    /**
     * The number of points of each polygon, in polygon order.
     */
    public final int[] getPointCounts() {
        return pointCounts.clone();
    }

    /**
     * The points of all polygons, polygon after polygon.
     */
    public final Point[] getPoints() {
        return points.clone();
    }
}

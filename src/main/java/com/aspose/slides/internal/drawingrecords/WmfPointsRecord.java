package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

import java.awt.Point;

/**
 * Base of the records that carry one array of points.
 */
abstract class WmfPointsRecord extends WmfRecord {
    private Point[] points = new Point[0];

    protected WmfPointsRecord() {
    }

    /**
     * A record built in memory; the points are copied.
     */
    protected WmfPointsRecord(Point[] points) {
        this.points = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            this.points[i] = new Point(points[i]);
        }
    }

    /**
     * A 16-bit point count followed by that many points of two 16-bit coordinates, x first.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        int count = BinaryReader.readUInt16(data, offset);
        points = new Point[count];
        for (int i = 0; i < count; i++) {
            int index = offset + 2 + 4 * i;
            points[i] = new Point(BinaryReader.readInt16(data, index), BinaryReader.readInt16(data, index + 2));
        }
    }

    public final Point[] getPoints() {
        return points.clone();
    }
}

package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Base of the records that cut a part out of the ellipse in a rectangle by two radial points:
 * 8 16-bit parameters in the order yRadial2, xRadial2, yRadial1, xRadial1, bottom, right, top, left.
 * Radial 1 is where the part starts and radial 2 where it ends.
 */
abstract class WmfRadialsRecord extends WmfRectRecord {
    private int yRadial2;
    private int xRadial2;
    private int yRadial1;
    private int xRadial1;

    protected WmfRadialsRecord() {
    }

    /**
     * A record built in memory from the rectangle and the two radial points.
     */
    protected WmfRadialsRecord(Rectangle bounds, Point radial1, Point radial2) {
        super(bounds);
        xRadial1 = radial1.x;
        yRadial1 = radial1.y;
        xRadial2 = radial2.x;
        yRadial2 = radial2.y;
    }

    /**
     * Reads the 8 16-bit parameters, which are stored in the order yRadial2, xRadial2, yRadial1, xRadial1, bottom, right, top, left.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        yRadial2 = BinaryReader.readInt16(data, offset + 0);
        xRadial2 = BinaryReader.readInt16(data, offset + 2);
        yRadial1 = BinaryReader.readInt16(data, offset + 4);
        xRadial1 = BinaryReader.readInt16(data, offset + 6);
        readRect(data, offset + 8);
    }

    public final int getYRadial2() {
        return yRadial2;
    }

    public final int getXRadial2() {
        return xRadial2;
    }

    public final int getYRadial1() {
        return yRadial1;
    }

    public final int getXRadial1() {
        return xRadial1;
    }
}

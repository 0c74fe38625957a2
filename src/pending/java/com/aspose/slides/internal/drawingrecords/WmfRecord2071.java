package com.aspose.slides.internal.drawingrecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_ARC: draws the elliptical arc of the ellipse in the given rectangle from the radial through the start point to the radial through the end point, counterclockwise.
 */
public class WmfRecord2071 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0817;

    private int yEndArc;
    private int xEndArc;
    private int yStartArc;
    private int xStartArc;
    private int bottom;
    private int right;
    private int top;
    private int left;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 8 16-bit parameters, which are stored in the order yEndArc, xEndArc, yStartArc, xStartArc, bottom, right, top, left.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        yEndArc = BinaryReader.readInt16(data, offset + 0);
        xEndArc = BinaryReader.readInt16(data, offset + 2);
        yStartArc = BinaryReader.readInt16(data, offset + 4);
        xStartArc = BinaryReader.readInt16(data, offset + 6);
        bottom = BinaryReader.readInt16(data, offset + 8);
        right = BinaryReader.readInt16(data, offset + 10);
        top = BinaryReader.readInt16(data, offset + 12);
        left = BinaryReader.readInt16(data, offset + 14);
    }

    public final int getYEndArc() {
        return yEndArc;
    }

    public final int getXEndArc() {
        return xEndArc;
    }

    public final int getYStartArc() {
        return yStartArc;
    }

    public final int getXStartArc() {
        return xStartArc;
    }

    public final int getBottom() {
        return bottom;
    }

    public final int getRight() {
        return right;
    }

    public final int getTop() {
        return top;
    }

    public final int getLeft() {
        return left;
    }
}

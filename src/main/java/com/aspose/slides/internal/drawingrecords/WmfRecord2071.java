package com.aspose.slides.internal.drawingrecords;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * META_ARC: draws the elliptical arc of the ellipse in the given rectangle from the radial through the start point to the radial through the end point, counterclockwise.
 */
public class WmfRecord2071 extends WmfRadialsRecord {
    /** The record function. */
    public static final int TYPE = 0x0817;

    public WmfRecord2071() {
    }

    /**
     * An arc built in memory from the start point to the end point, counterclockwise.
     */
    public WmfRecord2071(Rectangle bounds, Point start, Point end) {
        super(bounds, start, end);
    }

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * The end point of the arc: radial 2.
     */
    public final int getYEndArc() {
        return getYRadial2();
    }

    public final int getXEndArc() {
        return getXRadial2();
    }

    /**
     * The start point of the arc: radial 1.
     */
    public final int getYStartArc() {
        return getYRadial1();
    }

    public final int getXStartArc() {
        return getXRadial1();
    }
}

package com.aspose.slides.internal.intmap;

import com.aspose.slides.internal.drawing2.PointD;

/**
 * The axis of an axial shading (the Coords of PDF shading type 2): getWidth gives the point where
 * the first colour stop lies and getHeight the point of the last one; callers read them under
 * these names.
 */
public class ShadingAxis {
    private final PointD start;
    private final PointD end;

    public ShadingAxis(PointD start, PointD end) {
        this.start = start;
        this.end = end;
    }

    /** The start point of the axis. */
    public final PointD getWidth() {
        return start;
    }

    /** The end point of the axis. */
    public final PointD getHeight() {
        return end;
    }
}

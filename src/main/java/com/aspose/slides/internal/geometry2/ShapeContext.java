package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

import java.awt.geom.Rectangle2D;

/**
 * The box a preset shape is laid out in: its top-left corner and its size.
 */
public class ShapeContext {
    private final PointD origin;
    private final SizeD size;

    public ShapeContext(PointD origin, SizeD size) {
        this.origin = origin;
        this.size = size;
    }

    public PointD getOrigin() {
        return origin;
    }

    public SizeD getSize() {
        return size;
    }

    /**
     * The box as a rectangle, starting at the origin.
     */
    public Rectangle2D.Double getBounds() {
        return new Rectangle2D.Double(origin.getX(), origin.getY(), size.getWidth(), size.getHeight());
    }

    public ShapeContext copy() {
        return new ShapeContext(new PointD(origin.getX(), origin.getY()), size.copy());
    }
}

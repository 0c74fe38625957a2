/*
 * Holds three points and, when transform is called, adds one Bezier to the builder. The Bezier
 * runs from the incoming point through origin and size to extent. The stored extent is then
 * returned for the caller to continue from, and copy builds an independent instance from clones of
 * all three points.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

final class GeometryTransform extends GeometryTransform2 {
    private PointD origin = new PointD();
    private PointD size = new PointD();
    private PointD extent = new PointD();
    
    /**
     * The argument's coordinates are written into the existing field through copyTo instead of
     * replacing the field reference.
     */
    public final void setOrigin(PointD value) {
        value.copyTo(origin);
    }
    
    public final void setSize(PointD value) {
        value.copyTo(size);
    }
    
    public final void setExtent(PointD value) {
        value.copyTo(extent);
    }

    public GeometryTransform(PointD origin, PointD size, PointD extent) {
        setOrigin(origin.cloneValue());
        setSize(size.cloneValue());
        setExtent(extent.cloneValue());
    }
    
    @Override
    public GeometryTransform2 copy() {
        return new GeometryTransform(origin.cloneValue(), size.cloneValue(), extent.cloneValue());
    }

    @Override
    PointD transform(PathFigureBuilder builder, PointD p) {
        // The argument order to addBezier is the start point followed by the three held points.
        // Changing this order changes the curve that is drawn.
        builder.addBezier(p.toPointD(), origin.toPointD(), size.toPointD(), extent.toPointD());
        // The held extent field itself is returned, not a clone.
        return extent;
    }

	@Override
	public Object cloneT() {
		return copy();
	}
}

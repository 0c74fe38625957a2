package com.aspose.slides.internal.geometry2;

/**
 * Holds the three points for one cubic step. transform() returns the stored extent object itself,
 * so callers must not modify it.
 */
final class GeometryTransform extends GeometryTransform2 {
    private Point2D3 origin = new Point2D3();
    private Point2D3 size = new Point2D3();
    private Point2D3 extent = new Point2D3();
    
    /**
     * The value is handed to copyTo with the field as target. The field reference itself is never
     * reassigned.
     */
    public final void setOrigin(Point2D3 value) {
        value.copyTo(origin);
    }
    
    public final void setSize(Point2D3 value) {
        value.copyTo(size);
    }
    
    public final void setExtent(Point2D3 value) {
        value.copyTo(extent);
    }

    public GeometryTransform(Point2D3 origin, Point2D3 size, Point2D3 extent) {
        setOrigin(origin.cloneValue());
        setSize(size.cloneValue());
        setExtent(extent.cloneValue());
    }
    
    @Override
    public GeometryTransform2 copyState() {
        return new GeometryTransform(origin.cloneValue(), size.cloneValue(), extent.cloneValue());
    }

    @Override
    Point2D3 transform(PathFigureBuilder builder, Point2D3 p) {
        builder.addBezier(p.toPoint().cloneValue(), origin.toPoint().cloneValue(), size.toPoint().cloneValue(), extent.toPoint().cloneValue());
        return extent;
    }

	@Override
	public Object cloneT() {
		return copyState();
	}
}

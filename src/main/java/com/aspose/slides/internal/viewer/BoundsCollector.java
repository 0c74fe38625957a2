/*
 * Computes the axis-aligned bounding rectangle of a text line's geometry by visiting it. getBounds
 * runs a fresh collector over the line. Each polyline point, and the start, both control points
 * and the end of each boxes element, widens the running extent through include.
 */
package com.aspose.slides.internal.viewer;

public class BoundsCollector extends com.aspose.slides.internal.elements.LayoutVisitor {
	/**
	 * The four extent fields start at zero, so the returned rectangle always contains the origin.
	 * A line whose points all lie between x 10 and x 20 gives x 0 and width 20.
	 */
	private float minX;

	private float minY;

	private float maxX;

	private float maxY;

	private BoundsCollector() {
	}

	public static com.aspose.slides.internal.drawing2.FloatRectangle getBounds(com.aspose.slides.internal.elements.TextLine line) {
		BoundsCollector collector = new BoundsCollector();
		line.accept(collector);
		return new com.aspose.slides.internal.drawing2.FloatRectangle(collector.minX, collector.minY, collector.maxX - collector.minX, collector.maxY - collector.minY);
	}

	@Override
	public void visitPolyline(com.aspose.slides.internal.elements.PolylineElement polyline) {
		for (int i = 0; i < polyline.getPoints().size(); i++) {
			include(polyline.getPoints().get_Item(i).copy().copy());
		}
	}

	@Override
	public void visitBoxes(com.aspose.slides.internal.elements.LayoutBoxes boxes) {
		include(boxes.getStart().copy());
		include(boxes.getControl1().copy());
		include(boxes.getControl2().copy());
		include(boxes.getEnd().copy());
	}

	private void include(com.aspose.slides.internal.drawing2.PointD point) {
		if (point.getX() > this.maxX) {
			this.maxX = point.getX();
		}
		if (point.getY() > this.maxY) {
			this.maxY = point.getY();
		}

		if (point.getX() < this.minX) {
			this.minX = point.getX();
		}
		if (point.getY() < this.minY) {
			this.minY = point.getY();
		}
	}
}

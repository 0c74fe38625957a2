/*
 * Decides whether a text line's outline forms one continuous pen path. While visiting the line it
 * records the first point and checks that each later path starts where the previous geometry
 * ended. At the line's end it checks that the pen is back at the first point. isUniform also
 * accepts any line that ends a paragraph.
 */
package com.aspose.slides.internal.viewer;

public class UniformityChecker extends com.aspose.slides.internal.elements.LayoutVisitor {
	private com.aspose.slides.internal.drawing2.PointD firstPoint = new com.aspose.slides.internal.drawing2.PointD();

	private com.aspose.slides.internal.drawing2.PointD pathStart = new com.aspose.slides.internal.drawing2.PointD();

	private com.aspose.slides.internal.drawing2.PointD currentPoint = new com.aspose.slides.internal.drawing2.PointD();

	/**
	 * Set by beginTextLine and beginPath and cleared by the first non-empty element after them, so
	 * only that element's start point is captured.
	 */
	private boolean atLineStart;

	private boolean atPathStart;

	private boolean connected = true;

	private UniformityChecker() {
	}

	public static boolean isUniform(com.aspose.slides.internal.elements.TextLine line) {
		UniformityChecker checker = new UniformityChecker();
		line.accept(checker);
		return checker.connected || line.endsParagraph();
	}

	@Override
	public void beginTextLine(com.aspose.slides.internal.elements.TextLine line) {
		this.atLineStart = true;
	}

	@Override
	public void beginPath(com.aspose.slides.internal.elements.GlyphWriter path) {
		this.atPathStart = true;
	}

	@Override
	public void visitPolyline(com.aspose.slides.internal.elements.PolylineElement polyline) {
		// Empty polylines leave both flags set, so the next element counts as the start.
		if (polyline.getPoints().size() <= 0) {
			return;
		}

		if (this.atLineStart) {
			polyline.getPoints().get_Item(0).copyTo(this.firstPoint);
			this.firstPoint.copyTo(this.pathStart);
		}

		// A new path must start where the previous one ended.
		if (this.atPathStart && !this.atLineStart) {
			polyline.getPoints().get_Item(0).copyTo(this.pathStart);
			// The &= keeps connected false once any gap appears, such as a path ending at (5,0)
			// followed by one starting at (6,0).
			this.connected &= this.currentPoint.equals(this.pathStart.copy());
		}

		this.atLineStart = false;
		this.atPathStart = false;

		polyline.getPoints().get_Item(polyline.getPoints().size() - 1)
				.copyTo(this.currentPoint);
	}

	@Override
	public void visitBoxes(com.aspose.slides.internal.elements.LayoutBoxes boxes) {
		if (this.atLineStart) {
			boxes.getStart().copyTo(this.firstPoint);
			this.firstPoint.copyTo(this.pathStart);
		}

		if (this.atPathStart && !this.atLineStart) {
			boxes.getStart().copyTo(this.pathStart);
			this.connected &= this.currentPoint.equals(this.pathStart.copy());
		}

		this.atLineStart = false;
		this.atPathStart = false;
		boxes.getEnd().copyTo(this.currentPoint);
	}

	@Override
	public void endPath(com.aspose.slides.internal.elements.GlyphWriter path) {
		// Closing a path returns the pen to that path's start, so the next path and the line's end
		// are compared against that point.
		if (path.isClosed()) {
			this.pathStart.copyTo(this.currentPoint);
		}
	}

	@Override
	public void endTextLine(com.aspose.slides.internal.elements.TextLine line) {
		this.connected &= this.currentPoint.equals(this.firstPoint.copy());
	}
}

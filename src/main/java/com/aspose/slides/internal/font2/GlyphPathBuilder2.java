/*
 * Collects glyph outline data into a GlyphSet. Each add method wraps the given coordinates in a
 * segment tagged with the current path and appends it to the glyph segment list. endPath records
 * the current path in the metrics and clears it, so segments added afterwards carry a null
 * context.
 */
package com.aspose.slides.internal.font2;

class GlyphPathBuilder2 {
	private FontTableCollection path = new FontTableCollection();
	private GlyphSet context;

	public GlyphPathBuilder2(GlyphSet context) {

		this.context = context;
		// Outlines built here are in a 1000-unit em.
		context.setUnitsPerEm(1000);
	}
    
	/**
	 * x is stored as the ascent and y as the descent.
	 */
	public final void setOffset(double x, double y) {
		this.context.setAscent(x);
		this.context.setDescent(y);
	}

	public final void endPath() {
		// The null check makes a second endPath without a new path a no-op.
		if (this.path != null) {
			this.context.getMetrics().add(this.path);
		}

		this.path = null;
	}

	public final void addLine(LineData line) {
		LineSegment command;

		command = new LineSegment(line.getX(), line.getY());
		command.setContext(this.path);
		this.context.getGlyphs().getSegments().add(command);
	}

	public final void addMove(LineSegment2 line) {
		MoveSegment command;

		command = new MoveSegment(line.getX(), line.getY());
		command.setContext(this.path);
		this.context.getGlyphs().getSegments().add(command);
	}

	public final void addCurve(CurveSegment curve) {
		AffineMatrix command;

		command = new AffineMatrix(curve.getX1(), curve.getY1(), curve.getX2(), curve.getY2(), curve
				.getX3(), curve.getY3());
		command.setContext(this.path);
		this.context.getGlyphs().getSegments().add(command);
	}

	public final void addPoint(ClosedPath point) {
		CloseSegment command;

		command = new CloseSegment(point.getX(), point.getY());
		command.setContext(this.path);
		this.context.getGlyphs().getSegments().add(command);
	}

	/**
	 * Appends the given segment objects themselves, so the source list and this glyph share them.
	 */
	final void addPath(SegmentList path) {
		for (Transformable outlineCommand : (Iterable<Transformable>) path.getSegments()) {
			this.context.getGlyphs().getSegments().add(outlineCommand);
		}
	}

	final void addTransformedPath(SegmentList path, double dx, double dy) {
		Transformable command;

		for (Transformable outlineCommand : (Iterable<Transformable>) path.getSegments()) {
			// The copy is translated rather than the source segment, so a shared component keeps
			// its own coordinates across uses.
			command = outlineCommand.copy();
			command.translate(dx, dy);
			this.context.getGlyphs().getSegments().add(command);
		}
	}
}

/*
 * Collects glyph outline data into a GlyphSet and fixes its units per em at 1000. moveTo and
 * moveToRelative store their pair in the set's width fields and in its ascent and descent fields.
 * The two width values then act as x offsets, which lineTo, addCurve and addBezierCurves add to x
 * coordinates before buffering points in the current segment collection. finishSegment and close
 * move that collection into the set's metrics, while the hint, stem, flex and arc methods add
 * segment objects to the glyph list, each tied to the collection that is current at the time.
 */
package com.aspose.slides.internal.font2;

class GlyphPathBuilder
{
	private FontTableCollection segments = new FontTableCollection();
	private GlyphSet graphics;

	public GlyphPathBuilder(GlyphSet graphics)
	{
		this.graphics = graphics;
		graphics.setUnitsPerEm(1000);
	}
	
	public final GlyphSet getGraphics()
	{
		return graphics;
	}
	
	/**
	 * The stored values are read back as x offsets: maxWidth (top) by lineTo and bezier1, and
	 * avgWidth (left) by addCurve and bezier2.
	 */
	public final void moveTo(double left, double top)
	{
		getGraphics().setAvgWidth(left);
		getGraphics().setMaxWidth(top);
	}

	public final void moveToRelative(double x, double y)
	{
		getGraphics().setAscent(x);
		getGraphics().setDescent(y);
	}

	/**
	 * Must come after all point additions: it leaves segments null, so a later lineTo, addCurve or
	 * addBezierCurves would fail on it, and a second close adds nothing.
	 */
	public final void close()
	{
		if (segments != null)
		{
			getGraphics().getMetrics().add(segments);
		}

		segments = null;
	}

	/**
	 * Shifts every even index (the x of each x,y pair) in place, so the caller's arrays change:
	 * with maxWidth 50, the bezier1 row {10, 20, 30, 40} becomes {60, 20, 80, 40}.
	 */
	public final void addBezierCurves(double[][] bezier1, double[][] bezier2)
	{
		for (int i = 0; i < bezier1.length; i++)
		{
			for (int j = 0; j < bezier1[i].length; j++)
			{
				if((j % 2) == 0)
					bezier1[i][j] += getGraphics().getMaxWidth();
			}
		}

		for (int i = 0; i < bezier2.length; i++)
		{
			for (int j = 0; j < bezier2[i].length; j++)
			{
				if ((j % 2) == 0)
					bezier2[i][j] += getGraphics().getAvgWidth();
			}
		}

		BezierCurves bc = new BezierCurves(bezier1, bezier2);
		segments.addEntry(bc);
	}

	public final void lineTo(double x, double y)
	{
		segments.addEntry(new LinePoint(x + getGraphics().getMaxWidth(), y));
	}

	public final void addCurve(double x, double y)
	{
		segments.addEntry(new CurvePoint(x + getGraphics().getAvgWidth(), y));
	}

	/**
	 * Unlike close, this starts a fresh collection so that more points can follow.
	 */
	public final void finishSegment()
	{
		getGraphics().getMetrics().add(segments);
		segments = new FontTableCollection();
	}

	/**
	 * setContext links the new segment to the collection in progress, which is null once close has
	 * run.
	 */
	public final void addHint(LineData hint)
	{
		LineSegment item = new LineSegment(hint.getX(), hint.getY());
		item.setContext(segments);
		getGraphics().getGlyphs().getSegments().add(item);
	}

	public final void addStem(LineSegment2 stem)
	{
		MoveSegment line = new MoveSegment(stem.getX(), stem.getY());
		line.setContext(segments);
		getGraphics().getGlyphs().getSegments().add(line);
	}

	public final void addFlex(CurveSegment segment)
	{
		AffineMatrix curve = new AffineMatrix(segment.getX1(), segment.getY1(), segment.getX2(), segment.getY2(), segment.getX3(), segment.getY3());
		curve.setContext(segments);
		getGraphics().getGlyphs().getSegments().add(curve);
	}

	public final void addArc(ClosedPath arc)
	{
		CloseSegment closeSegment = new CloseSegment(arc.getX(), arc.getY());
		closeSegment.setContext(segments);
		getGraphics().getGlyphs().getSegments().add(closeSegment);
	}

	final void addPaths(SegmentList segments)
	{
		for (Transformable o : (Iterable<Transformable>) segments.getSegments())
		{
			getGraphics().getGlyphs().getSegments().add(o);
		}
	}

	/**
	 * Each segment is copied before it is translated, so the source list is left untouched;
	 * addPaths instead shares the same objects.
	 */
	final void addPathsTransformed(SegmentList segments, double fillPath, double addDeviation)
	{
		for (Transformable o : (Iterable<Transformable>) segments.getSegments())
		{
			Transformable item = o.copy();
			item.translate(fillPath, addDeviation);
			getGraphics().getGlyphs().getSegments().add(item);
		}
	}
}

package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.List;

/**
 * One closed contour of a glyph outline: its points in drawing order, on-curve and off-curve.
 */
public class Contour {
	private final List<GlyphPoint> points = new List<GlyphPoint>();

	public final void addPoint(GlyphPoint point) {
		points.addItem(point);
	}

	public final List<GlyphPoint> getPoints() {
		return points;
	}

	public final int size() {
		return points.size();
	}

	public final int getPointCount() {
		return points.size();
	}

	public final int getCount() {
		return points.size();
	}
}

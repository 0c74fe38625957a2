package com.aspose.slides.internal.font2;

/**
 * A component of a composite glyph: the glyph it draws and the matrix that places it (E and F
 * are the offset).
 */
public class GlyphSegment {
	private final GlyphSet glyph;
	private final AxisGeometry matrix;

	public GlyphSegment(GlyphSet glyph, AxisGeometry matrix) {
		this.glyph = glyph;
		this.matrix = matrix;
	}

	public final GlyphSet getGlyph() {
		return glyph;
	}

	public final GlyphSet getSource() {
		return glyph;
	}

	public final AxisGeometry getMatrix() {
		return matrix;
	}

	public final AxisGeometry getTransform() {
		return matrix;
	}
}

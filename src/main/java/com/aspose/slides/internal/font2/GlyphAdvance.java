package com.aspose.slides.internal.font2;

/**
 * The advance width and the bounds of one glyph in font units.
 */
public class GlyphAdvance {
	public double advance;
	public BoundingBox bounds;
}

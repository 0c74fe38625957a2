package com.aspose.slides.internal.font2;

/**
 * Draws one glyph of a font under a transform (the font's own matrix is applied first).
 */
public interface GlyphTransform {
	void apply(Font2 target, Descriptor glyph, AxisGeometry matrix);
}

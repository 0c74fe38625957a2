package com.aspose.slides.internal.font2;

/**
 * The metrics of a font in font units: glyph advances, kerning, the em square and the matrix
 * that maps font units to text space.
 */
public interface FontMetricsSource {
	AxisGeometry getMatrix();

	/** The units per em. */
	long getLength();

	double getKerning(Descriptor first, Descriptor second);

	/** The line spacing of the font at the given size. */
	double scale(double size);

	double getAdvance(Descriptor glyph);
}

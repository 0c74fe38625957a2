/*
 * A font built only from metrics: its name and metrics are served, while every request for glyphs
 * or glyph data throws MetricFontException.
 */
package com.aspose.slides.internal.font2;

public class MetricFont extends FontProgram
{
	public MetricFont(FontFaceInfo faceInfo)
	{
		super(faceInfo);
	}

	/**
	 * Callers must not ask a metric font for outline data; this method and both glyph lookups fail
	 * in the same way.
	 */
	@Override
	public FontData getData()
	{
		throw new MetricFontException("Metric font doesn't support glyphs retrieval");
	}

	@Override
	public KerningTable getMetrics()
	{
		return super.getMetrics();
	}

	@Override
	public String getFontName()
	{
		// The metrics must be a LayoutMetrics, or this cast throws ClassCastException.
		return ((LayoutMetrics) getMetrics()).getName();
	}

	@Override
	public GlyphSet getGlyphByName(String name)
	{
		throw new MetricFontException("Metric font doesn't support glyphs retrieval");
	}

	@Override
	public GlyphSet getGlyph(Descriptor descriptor)
	{
		throw new MetricFontException("Metric font doesn't support glyphs retrieval");
	}
}

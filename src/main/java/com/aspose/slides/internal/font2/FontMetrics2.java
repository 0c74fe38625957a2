package com.aspose.slides.internal.font2;

/**
 * The values read from a CFF Private DICT that glyph decoding needs: the offset of the local Subrs
 * INDEX from the start of the Private DICT (Long.MIN_VALUE when the font has none) and the widths
 * that charstring widths are relative to.
 */
public class FontMetrics2
{
	public long subrs = Long.MIN_VALUE;
	public double defaultWidthX;
	public double nominalWidthX;
}

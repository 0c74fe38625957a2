package com.aspose.slides.internal.font2;

/**
 * One kerning pair as a KerningMap keeps it under the index of its first glyph: the index of the
 * second glyph and the adjustment in font units.
 */
public class KerningPair {
	public int secondIndex;
	public double value;
}

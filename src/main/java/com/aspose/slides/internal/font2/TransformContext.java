package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The CharStrings of a Type 1 font: the entries by glyph id (their order in the font) and the glyph
 * id of each glyph name.
 */
public class TransformContext
{
	public AxisMetrics[] axes = new AxisMetrics[0];
	public Dictionary<String, Integer> nameIndex = new Dictionary<String, Integer>();
	private final FontTableCollection entries = new FontTableCollection();

	/** Outline entries that belong to the whole font rather than to one glyph, such as its box. */
	public final FontTableCollection getEntries()
	{
		return entries;
	}
}

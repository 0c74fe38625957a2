package com.aspose.slides.internal.font2;

/**
 * A GSUB or GPOS lookup ready to be applied to a glyph run.
 */
public interface ShapeRenderContext
{
	/** Applies the lookup at every position from index[0] up to range; true if it applied anywhere. */
	boolean matchRange(GlyphSequence context, int[] index, int range);

	/** Applies the lookup along the whole run from its current position; true if it applied anywhere. */
	boolean matchAll(GlyphSequence context);

	/** Applies the lookup at index[0] only. */
	boolean matchAt(GlyphSequence context, int[] index);
}

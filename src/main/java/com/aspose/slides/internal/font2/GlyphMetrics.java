package com.aspose.slides.internal.font2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The contour groups of a glyph outline, in the order they were drawn.
 */
public class GlyphMetrics
{
	private final List<FontTableCollection> contours = new ArrayList<FontTableCollection>();

	public final void add(FontTableCollection contour)
	{
		if (contour != null)
			contours.add(contour);
	}

	public final List<FontTableCollection> getContours()
	{
		return Collections.unmodifiableList(contours);
	}
}

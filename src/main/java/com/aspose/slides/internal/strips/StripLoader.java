package com.aspose.slides.internal.strips;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * Loads the image data of one region, passing the decoded pixels to its target.
 */
public interface StripLoader
{
	void load(IntRectangle region);
}

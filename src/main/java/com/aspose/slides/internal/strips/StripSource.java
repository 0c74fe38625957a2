package com.aspose.slides.internal.strips;

import com.aspose.slides.internal.io3.StripData;

/**
 * Source of strip data read one chunk at a time.
 */
public interface StripSource
{
	/**
	 * Reads the next chunk of the current strip. A non-zero status in the result ends the data.
	 */
	StripData fetchStrip();
}

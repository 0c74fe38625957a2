package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * Prepares text of scripts without contextual forms: every character gets the same feature mask.
 */
public class TextParser
{
	public final TextRun parse(String text, long featureMask)
	{
		List<Long> masks = new List<Long>(text.length());
		for (int i = 0; i < text.length(); i++)
			masks.addItem(featureMask);
		return new TextRun(text, masks);
	}
}

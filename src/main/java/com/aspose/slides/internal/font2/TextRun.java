package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * Text prepared for shaping: its characters and, per character, the mask of the features that
 * may apply to that character's glyph (see FlagRules).
 */
public class TextRun
{
	private final String text;
	private final List<Long> advances;

	public TextRun(String text, List<Long> featureMasks)
	{
		this.text = text;
		this.advances = featureMasks;
	}

	public final String getText()
	{
		return text;
	}

	/** The feature mask of each character, in text order. */
	public final List<Long> getAdvances()
	{
		return advances;
	}
}

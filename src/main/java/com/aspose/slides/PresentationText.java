package com.aspose.slides;

/**
 * The raw text of a presentation read without loading it: for each slide, its own text and the
 * text of its master, layout and notes.
 */
public final class PresentationText
{
	private final ISlideText[] slidesText;

	PresentationText(ISlideText[] slidesText)
	{
		this.slidesText = slidesText;
	}

	public final ISlideText[] getSlidesText()
	{
		return slidesText;
	}
}

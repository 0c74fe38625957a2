package com.aspose.slides;

/**
 * A run of plain text inside a math text element.
 */
final class MathTextRun extends MathTextPart
{
	private final String text;

	MathTextRun(String text)
	{
		this.text = text;
	}

	final String getText()
	{
		return text;
	}
}

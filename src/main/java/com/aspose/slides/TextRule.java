package com.aspose.slides;

/**
 * One text item that a SmartArt layout node places in its shape: the shape whose text frame holds
 * the item's paragraphs and the item's outline level (0 for top-level text).
 */
final class TextRule
{
	private final int level;

	private final SmartArtShape textSource;

	TextRule(int level, SmartArtShape textSource)
	{
		this.level = level;
		this.textSource = textSource;
	}

	final int getLevel()
	{
		return level;
	}

	final SmartArtShape getTextSource()
	{
		return textSource;
	}
}

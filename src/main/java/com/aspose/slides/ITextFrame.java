/*
 * The text of a slide component, read and written either as one string or as an
 * IParagraphCollection, with its frame formatting, hyperlink queries and in-place highlighting of
 * matches in a given Color.
 */
package com.aspose.slides;

import java.awt.Color;

public interface ITextFrame extends ISlideComponent
{
	IHyperlinkQueries getHyperlinkQueries();
	IParagraphCollection getParagraphs();
	String getText();
	void setText(String value);
	ITextFrameFormat getTextFrameFormat();
	/**
	 * highlightRegex and the three-argument highlightText take ITextHighlightingOptions, whose two
	 * getters give the case-sensitive and whole-words-only flags; the two-argument highlightText
	 * takes no options.
	 */
	void highlightRegex(String regex, Color highlightColor, ITextHighlightingOptions options);
	void highlightText(String text, Color highlightColor);
	void highlightText(String text, Color highlightColor, ITextHighlightingOptions options);
	void joinPortionsWithSameFormatting();
}

/*
 * Two read-only matching flags, case sensitivity and whole words only, which are taken by the
 * highlighting methods of ITextFrame.
 */
package com.aspose.slides;

public interface ITextHighlightingOptions
{
	boolean getCaseSensitive();
	boolean getWholeWordsOnly();
}

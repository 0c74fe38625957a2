package com.aspose.slides.internal.records;

import com.aspose.slides.ms.System.Nullable;

/**
 * The indents of one paragraph level of a text ruler, in master units: the left margin of the
 * text and the left margin of the first line (margin plus indent), each when given.
 */
public final class IndentLevel
{
	private final Nullable<Short> rawMarginLeft;
	private final Nullable<Short> rawMarginLeftPlusIndent;

	public IndentLevel(Nullable<Short> rawMarginLeft, Nullable<Short> rawMarginLeftPlusIndent)
	{
		this.rawMarginLeft = rawMarginLeft;
		this.rawMarginLeftPlusIndent = rawMarginLeftPlusIndent;
	}

	public final Nullable<Short> getRawMarginLeft()
	{
		return rawMarginLeft;
	}

	public final Nullable<Short> getRawMarginLeftPlusIndent()
	{
		return rawMarginLeftPlusIndent;
	}
}

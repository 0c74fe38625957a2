package com.aspose.slides.internal.font2;

/**
 * A mark glyph's class and the anchor it attaches by.
 */
public class MarkRecord
{
	private final int markClass;
	private final AnchorPoint markAnchor;

	public MarkRecord(int markClass, AnchorPoint markAnchor)
	{
		this.markClass = markClass;
		this.markAnchor = markAnchor;
	}

	public final int getMarkClass()
	{
		return markClass;
	}

	public final AnchorPoint getMarkAnchor()
	{
		return markAnchor;
	}
}

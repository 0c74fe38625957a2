package com.aspose.slides.internal.markup;

/**
 * A range of the markup text, from offset up to (not including) end, with the text to put back
 * there when the range is restored; null content restores nothing but the original text.
 */
class ContentRange
{
	public final int offset;
	public final int end;
	public final String content;

	public ContentRange(int offset, int end, String content)
	{
		this.offset = offset;
		this.end = end;
		this.content = content;
	}
}

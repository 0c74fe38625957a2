package com.aspose.slides.internal.markup;

/**
 * The start tag of an element whose removal may be taken back: where it starts and the range it
 * covers.
 */
class ProcessedContent
{
	public final int offset;
	public final ContentRange range;

	public ProcessedContent(int offset, ContentRange range)
	{
		this.offset = offset;
		this.range = range;
	}
}

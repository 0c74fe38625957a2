package com.aspose.slides.internal.markup;

/**
 * An attribute of a start tag as written: prefix (null when none), local name, value, and the
 * character range it takes, from its first character to the first non-blank after its value.
 */
class RawAttribute
{
	public final String prefix;
	public final String name;
	public final String value;
	public final int startOffset;
	public final int endOffset;

	public RawAttribute(String prefix, String name, String value, int startOffset, int endOffset)
	{
		this.prefix = prefix;
		this.name = name;
		this.value = value;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}
}

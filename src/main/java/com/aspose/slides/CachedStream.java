package com.aspose.slides;

import com.aspose.slides.internal.encoding.MutableString;

/**
 * The text taken from one part by the fast text reader, kept for the slide graph. An empty one
 * stands in for a part whose text is read later.
 */
class CachedStream
{
	private final MutableString text;

	CachedStream()
	{
		this(new MutableString());
	}

	CachedStream(MutableString text)
	{
		this.text = text;
	}

	/**
	 * The text; getData returns the same.
	 */
	final String getValue()
	{
		return text.toString();
	}

	final String getData()
	{
		return text.toString();
	}

	/**
	 * The text itself, so appending to it changes this part's text.
	 */
	final MutableString getText()
	{
		return text;
	}
}

package com.aspose.slides.internal.ab;

import com.aspose.slides.internal.t.XmlSource;

/**
 * A node name to look for, such as the local name of an element.
 */
public class StringSource implements XmlSource
{
	private final String text;

	public StringSource(String text)
	{
		this.text = text;
	}

	public final String getText()
	{
		return text;
	}
}

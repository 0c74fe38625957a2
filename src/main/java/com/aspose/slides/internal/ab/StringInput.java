package com.aspose.slides.internal.ab;

import com.aspose.slides.internal.t.XmlSource;

/**
 * A lookup key to match against the keys of nodes; "*" matches any key.
 */
public class StringInput implements XmlSource
{
	private final String key;

	public StringInput(String key)
	{
		this.key = key;
	}

	public final String getKey()
	{
		return key;
	}
}

package com.aspose.slides.internal.svg3;

import java.util.LinkedHashMap;

/**
 * The presentation attributes and style properties of an SVG element, by name, in the order they
 * were first set.
 */
public class StyleDeclaration
{
	private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

	/**
	 * null when the attribute is not set.
	 */
	public final String getAttribute(String name)
	{
		return values.get(name);
	}

	public final String getAttribute(String name, String defaultValue)
	{
		String value = values.get(name);
		return value != null ? value : defaultValue;
	}

	/**
	 * The value of the first of the names that is set, else the default.
	 */
	public final String getAttributeAny(String[] names, String defaultValue)
	{
		for (String name : names)
		{
			String value = values.get(name);
			if (value != null)
				return value;
		}
		return defaultValue;
	}

	/**
	 * A null value removes the attribute.
	 */
	public final void setAttribute(String name, String value)
	{
		if (value == null)
			values.remove(name);
		else
			values.put(name, value);
	}
}

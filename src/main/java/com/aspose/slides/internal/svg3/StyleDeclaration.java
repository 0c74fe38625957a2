package com.aspose.slides.internal.svg3;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The presentation attributes and style properties of an SVG element, by name, in the order they
 * were first set.
 */
public class StyleDeclaration implements Iterable<KeyValuePair<String, String>>
{
	private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

	public StyleDeclaration()
	{
	}

	/**
	 * The given attributes, in the dictionary's order.
	 */
	public StyleDeclaration(com.aspose.slides.Collections.Generic.Dictionary<String, String> attributes)
	{
		for (KeyValuePair<String, String> entry : attributes)
			setAttribute(entry.getKey(), entry.getValue());
	}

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

	public final boolean hasAttribute(String name)
	{
		return values.containsKey(name);
	}

	public final void removeAttribute(String name)
	{
		values.remove(name);
	}

	/**
	 * The number of attributes set.
	 */
	public final int size()
	{
		return values.size();
	}

	/**
	 * The attributes as name-value pairs, in the order they were first set. The pairs are a copy,
	 * so attributes may be changed while iterating.
	 */
	public final Iterator<KeyValuePair<String, String>> iterator()
	{
		ArrayList<KeyValuePair<String, String>> pairs = new ArrayList<KeyValuePair<String, String>>(values.size());
		for (Map.Entry<String, String> entry : values.entrySet())
			pairs.add(new KeyValuePair<String, String>(entry.getKey(), entry.getValue()));
		return pairs.iterator();
	}
}

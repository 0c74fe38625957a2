/*
 * Holds a name, a value and an ordered list of name/value pairs; the constructors differ only in
 * how the pair list starts out, and addEntry appends to whichever list is current.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

class NameValueList
{
	private String name;

	final String getName()
	{
		return name;
	}

	final void setName(String value)
	{
		name = value;
	}

	private String value;

	final String getValue()
	{
		return value;
	}

	final void setValue(String value)
	{
		this.value = value;
	}

	private List<KeyValuePair<String, String>> items;

	final List<KeyValuePair<String, String>> getItems()
	{
		return items;
	}

	final void setItems(List<KeyValuePair<String, String>> value)
	{
		items = value;
	}

	NameValueList(String name, String value, IGenericEnumerable<KeyValuePair<String, String>> enumerable)
	{
		setName(name);
		setValue(value);
		// Builds a new list from the given pairs, so later addEntry calls go to this list.
		setItems(new List<KeyValuePair<String, String>>(enumerable));
	}

	NameValueList(String name, String value, int capacity)
	{
		setName(name);
		setValue(value);
		setItems(new List<KeyValuePair<String, String>>(capacity));
	}

	NameValueList(String name, String value)
	{
		this(name, value, 0);
	}

	/**
	 * Nothing checks for an existing name, so a repeated name adds a second pair.
	 */
	final void addEntry(String name, String value)
	{
		getItems().addItem(new KeyValuePair<String, String>(name, value));
	}
}

/*
 * Maps keys of the form "prefix#name" or "prefix" to element factories and uses them to build XML
 * elements, returning a PresetPositionElement when nothing matches. A factory stored with an empty
 * name matches every name under its prefix, and the two-argument constructor stores a default
 * under the empty key.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

class NamespacedElementMap
{
	private SortedList<String, ElementFactory> entries = new SortedList<String, ElementFactory>();
	private String prefix = "";

	public NamespacedElementMap(String prefix)
	{
		this.prefix = prefix;
	}

	public NamespacedElementMap(String prefix, ElementFactory factory)
	{
		this.prefix = prefix;
		putEntry(StringHelper.EMPTY, StringHelper.EMPTY, factory);
	}

	public final void addEntry(String name, ElementFactory factory)
	{
		putEntry(prefix, name, factory);
	}

	public final void putEntry(String ns, String name, ElementFactory factory)
	{
		String key = ns;
		if (!StringHelper.isNullOrEmpty(name))
			key = StringHelper.concat(key, StringHelper.concat('#', name));
		// set_Item replaces any factory already stored under the same key.
		entries.set_Item(key, factory);
	}

	public final XmlElement createElement(String ns, String name, String prefix, XmlDocument doc)
	{
		int i = -1;
		if (entries.size() > 0)
		{
			// lookup order: "prefix#name", then "prefix", then the default entry
			String key = StringHelper.concat(prefix, '#', name);
			// The key uses the prefix argument, which shadows the field; for prefix "a" and name
			// "ln" it is "a#ln".
			i = entries.indexOfKey(key);

			if (i < 0)
				i = entries.indexOfKey(prefix);
			if (i < 0)
				i = entries.indexOfKey(StringHelper.EMPTY);
			if (i >= 0)
				return entries.getValues().get_Item(i).create(ns, name, prefix, doc);
		}
		return new PresetPositionElement(ns, name, prefix, doc);
	}
}

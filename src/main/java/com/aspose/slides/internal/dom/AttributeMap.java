/*
 * Answers name lookups against a lazily created list of entries, each holding a local name and a
 * namespace. A lookup is either by local name alone or by local name plus namespace. Both scan the
 * list from the start and compare with ordinal, case-sensitive string equality. The hasX methods
 * turn a found index into a boolean.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.AsyncPredicate;
import com.aspose.slides.ms.System.StringHelper;

public class AttributeMap
{
	private List<AttributeMap.AttrEntry> _entries;
	/**
	 * Creates the list on first use, so a map that is never queried allocates nothing; every
	 * member reads the list through here rather than through _entries.
	 */
	private List<AttributeMap.AttrEntry> getEntries()
	{
		if (_entries == null)
			_entries = new List<AttributeMap.AttrEntry>();
		return _entries;
	}

	/**
	 * Returns the index of the first entry whose local name and namespace both match, or -1 when
	 * none does, which is what hasNamespace tests for.
	 */
	private int indexOfNamespace(final String ns, final String name)
	{
		return getEntries().findIndex(new AsyncPredicate()
		{
			public boolean matches(AttributeMap.AttrEntry spec)
			{
				return StringHelper.equalsOrdinal(spec.getLocalName(), name) && StringHelper.equalsOrdinal(spec.getNamespace(), ns);
			}

			@Override
			public boolean invoke(Object o)
			{
				// The list calls this untyped entry point, and the cast assumes every stored item
				// is an AttrEntry.
				return matches((AttributeMap.AttrEntry)o);
			}
		});
	}

	/**
	 * Ignores the namespace entirely, so two entries with the same local name in different
	 * namespaces both match, and the earlier one's index is returned.
	 */
	private int indexOfName(final String name)
	{
		return getEntries().findIndex(new AsyncPredicate()
		{
			public boolean matches(AttributeMap.AttrEntry spec)
			{
				return StringHelper.equalsOrdinal(spec.getLocalName(), name);
			}

			@Override
			public boolean invoke(Object o)
			{
				return matches((AttributeMap.AttrEntry)o);
			}
		});
	}

	/**
	 * No bounds check is done here; the index goes straight to the list, so it must lie in
	 * 0..getCount()-1.
	 */
	public final String getNameAt(int index)
	{
		return getEntries().get_Item(index).getLocalName();
	}

	public final String getNamespaceAt(int index)
	{
		return getEntries().get_Item(index).getNamespace();
	}

	public final int getCount()
	{
		return getEntries().size();
	}

	public final boolean hasName(String name)
	{
		return indexOfName(name) != -1;
	}

	public final boolean hasNamespace(String namespaceUri, String name)
	{
		return indexOfNamespace(namespaceUri, name) != -1;
	}
	private static class AttrEntry
	{
		private String namespace;

		public final String getNamespace()
		{
			return namespace;
		}
		private String localName;

		public final String getLocalName()
		{
			return localName;
		}
	}
}

/*
 * Font lookup backed by a FontIndex built from the given sources. Lookups and additions are
 * delegated to that index, and sameEntries compares the indexes of two maps entry by entry.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.Dictionary;

import java.util.Iterator;

public class FontMap extends FontLookup
{
	public FontMap(final FontDataSource[] f)
	{

		entries = new FontIndex(f);
	}

	private final FontIndex entries;

	@Override
	public FontEntry getEntry(String name, int count)
	{
		return entries.findEntry(name, count);
	}

	@Override
	public SubtableIndex getSubtable(String name)
	{
		return entries.findSubtable(name);
	}

	public void add(FontDataSource item)
	{
		entries.add(item);
	}

	/**
	 * True only when the sizes match and every key of f2 is in f1 with an equal name and source.
	 * Two empty maps return false, because same starts false and the loop never runs.
	 */
	public static boolean sameEntries(FontMap f1, FontMap f2)
	{
		boolean same = false;

		Dictionary<String, FontInfo> leftMap = f1.entries.getEntries();
		Dictionary<String, FontInfo> rightMap = f2.entries.getEntries();

		if (leftMap.size() != rightMap.size())
		{
			return false;
		}

		Iterator keys = rightMap.getKeys().iterator();
		try
		{
			while (keys.hasNext())
			{
				String key = (String) keys.next();

				if (!leftMap.containsKey(key))
				{
					return false;
				}

				FontInfo l = leftMap.get_Item(key);
				FontInfo r = rightMap.get_Item(key);

				if (!l.getName().equals(r.getName())
						|| !l.getSource().equals(r.getSource()))
				{
					same = false;
					break;
				}

				same = true;
			}

			return same;
		}
		finally
		{
			if (keys != null)
			{
				((Dictionary.KeyCollection.Enumerator) keys).dispose();
			}
		}
	}
}

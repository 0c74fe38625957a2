/*
 * Stores font entries keyed by their count in a sorted map and collects the union of their flags.
 * find tries the exact key first. Unless a precise match is required, it then falls back to the
 * first key, in comparator order, whose bits all lie within the requested count.
 */
package com.aspose.slides.internal.fonts4;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class SubtableIndex
{
	public SubtableIndex(String tableName)
	{
		name = tableName;
		// Orders keys descending, with the two low bits swapped when only one of them is set
		entries = new TreeMap<Integer, FontEntry>(
				new Comparator()
				{
					public int compareKeys(Integer x, Integer y)
					{
						return normalize(y).compareTo(normalize(x));
					}

					// Maps 1 to 2 and 2 to 1 in the low bits and leaves 0 and 3 as they are, so
					// keys 1, 2 and 3 iterate as 3, 1, 2.
					private Integer normalize(Integer key)
					{
						if (key == 0)
						{
							return 0;
						}

						if ((key & 3) == 3)
						{
							return key;
						}

						if ((key & 2) == 2)
						{
							return (key & ~2) | 1;
						}

						if ((key & 1) == 1)
						{
							return (key & ~1) | 2;
						}

						return key;
					}

					@Override
					public int compare(Object first, Object second)
					{
						return compareKeys((Integer) first, (Integer) second);
					}
				});
	}

	private int mask;
	private final String name;

	private final Map<Integer, FontEntry> entries;

	public final int size()
	{
		return entries.size();
	}

	public final void add(FontEntry entry)
	{
		entries.put(entry.getCount(), entry);
		mask |= entry.getFlags();
	}

	public final FontEntry find(int count, boolean preciseMatch)
	{
		FontEntry result = entries.get(count);

		if (result != null)
		{
			return result;
		}

		if (!preciseMatch)
		{
			for (Map.Entry<Integer, FontEntry> entry : entries.entrySet())
			{
				// Subset test: for count 3 with keys 1 and 2, key 1 comes first and is returned,
				// and key 0 always matches.
				if ((count | entry.getKey()) == count)
				{
					return entry.getValue();
				}
			}
		}

		return null;
	}

	public int getMask()
	{
		return mask;
	}
}

package com.aspose.slides.internal.font2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The top-level entries of a Type 1 program, in the order first read; an entry read again under
 * the same key replaces the earlier one.
 */
public class AreaChartRenderer implements Iterable<AfmEntry>
{
	private final ArrayList<AfmEntry> entries = new ArrayList<AfmEntry>();

	public final void setValue(AfmEntry entry)
	{
		if (entry == null)
			return;
		for (int i = 0; i < entries.size(); i++)
		{
			String key = entries.get(i).getKey();
			if (key != null && key.equals(entry.getKey()))
			{
				entries.set(i, entry);
				return;
			}
		}
		entries.add(entry);
	}

	public final void copyFrom(AfmEntry entry)
	{
		setValue(entry);
	}

	@Override
	public Iterator<AfmEntry> iterator()
	{
		return entries.iterator();
	}
}

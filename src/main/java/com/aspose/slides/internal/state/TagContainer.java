/*
 * Keeps at most one TIFF entry per tag, each paired with a group number, in a dictionary keyed by
 * tag. Every setter replaces the whole slot for its tag. Slot.store picks the group: an explicit
 * value wins, while -1 keeps the tag's existing group, else takes the TiffTagTables default, else
 * 0. Getters return the first value only when the stored entry has the expected type and is not
 * empty, and the caller's fallback otherwise.
 */
package com.aspose.slides.internal.state;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tifftags.RationalTagEntry;
import com.aspose.slides.internal.tifftags.ShortTagEntry;
import com.aspose.slides.internal.tifftags.StringTagEntry;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TagContainer
{
	/**
	 * Keyed by tag number, so storing a second entry for a tag replaces the first, along with its
	 * group.
	 */
	private final Dictionary<Integer, Slot> slots = new Dictionary<Integer, Slot>();

	protected final boolean hasTag(int tag)
	{
		return slots.containsKey(tag);
	}

	/**
	 * Same as getEntries: the entries of one group.
	 */
	protected final TiffTagEntry[] getGroup(int cat)
	{
		return getEntries(cat);
	}

	/**
	 * Same as setEntries: replaces the entries of one group.
	 */
	protected final void setGroup(int cat, TiffTagEntry[] entries)
	{
		setEntries(cat, entries);
	}

	protected final TiffTagEntry[] getEntries(int cat)
	{
		// Results follow the dictionary's value order, not tag order.
		List list = new List();

		Iterator enumerator = slots.getValues().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				Slot slot = (Slot)enumerator.next();

				// A group of -1 selects every entry regardless of group.
				if (cat == -1 || slot.getGroup() == cat)
				{
					list.addItem(slot.getEntry());
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}

		return (TiffTagEntry[])list.toArray(new TiffTagEntry[0]);
	}

	protected final void setEntries(int cat, TiffTagEntry[] entries)
	{
		// With -1 the whole store is cleared first, so each new entry gets its group from
		// TiffTagTables or 0. With any other group, existing entries not in the array stay,
		// including those of the same group.
		if (cat == -1)
		{
			slots.clear();
		}

		if (entries != null)
		{
			for (TiffTagEntry e : entries)
			{
				Slot.store(slots, e, cat);
			}
		}
	}

	protected final UnsignedRational getRational(int tag)
	{
		UnsignedRational retval = null;
		TiffTagEntry entry = getEntry(tag);

		// Returns null when the tag is missing, when it holds a different entry type, or when the
		// entry has no values.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(entry, RationalTagEntry.class))
		{
			RationalTagEntry re = (RationalTagEntry)entry;

			if (re.getValues().length > 0)
			{
				retval = re.getValues()[0];
			}
		}

		return retval;
	}

	protected final void setRational(int tag, UnsignedRational value, int cat)
	{
		RationalTagEntry ent = new RationalTagEntry(tag);
		// Any previous entry for the tag is replaced, even one of a different type.
		ent.setValues(new UnsignedRational[]{value});
		Slot.store(slots, ent, cat);
	}

	protected final void setString(int tag, String value, int cat)
	{
		StringTagEntry ent = new StringTagEntry(tag);
		ent.setValues(value);
		Slot.store(slots, ent, cat);
	}

	protected final int getInt(int tag, int def)
	{
		int retval = def;
		TiffTagEntry entry = getEntry(tag);

		// For example, an absent tag, or a tag stored as a rational, returns def unchanged.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(entry, ShortTagEntry.class))
		{
			ShortTagEntry re = (ShortTagEntry)entry;

			if (re.getValues().length > 0)
			{
				retval = re.getValues()[0];
			}
		}

		return retval;
	}

	protected final void setInt(int tag, int value, int cat)
	{
		ShortTagEntry ent = new ShortTagEntry(tag);
		ent.setValues(new int[]{value});
		Slot.store(slots, ent, cat);
	}

	protected final TiffTagEntry getEntry(int tag)
	{
		TiffTagEntry retval = null;

		if (slots.containsKey(tag))
		{
			retval = slots.get_Item(tag).getEntry();
		}

		return retval;
	}

	private static class Slot
	{
		private int group;
		public final int getGroup()
		{
			return group;
		}
		private void setGroup(int value)
		{
			group = value;
		}
		private TiffTagEntry entry;
		public final TiffTagEntry getEntry()
		{
			return entry;
		}
		private void setEntry(TiffTagEntry value)
		{
			entry = value;
		}

		public final Object getValue()
		{
			Object retval = null;

			if (getEntry() != null)
			{
				retval = getEntry().getValueObject();
			}

			return retval;
		}

		/** 
		 Stores the entry under its tag. A category of -1 keeps the category of an existing
		 entry, else takes the default one for the tag, else 0.
		*/
		public static void store(Dictionary<Integer, Slot> slots, TiffTagEntry entry, int cat)
		{
			// Rejects a null entry before any lookup, so the store never holds a slot without an
			// entry.
			if (entry == null)
			{
				throw new ArgumentNullException("value");
			}

			int tag = entry.getTag();

			if (cat == -1)
			{
				if (slots.containsKey(tag))
				{
					// Example: re-storing tag 282 with -1 after it was put in group 2 keeps group
					// 2, not the table default.
					cat = slots.get_Item(tag).getGroup();
				}
				else
				{
					if (TiffTagTables.getCategories().containsKey(tag))
					{
						cat = TiffTagTables.getCategories().get_Item(tag);
					}
					else
					{
						cat = 0;
					}
				}
			}

			Slot slot = new Slot();
			slot.setEntry(entry);
			slot.setGroup(cat);
			// A new slot always replaces the old one, so group and entry change together.
			slots.set_Item(entry.getTag(), slot);
		}

		@Override
		public String toString()
		{
			return com.aspose.slides.internal.xmlnames.TypeCasts.cast(getValue(), String.class);
		}
	}
}

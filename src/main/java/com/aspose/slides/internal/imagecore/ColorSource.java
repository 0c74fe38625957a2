package com.aspose.slides.internal.imagecore;

import com.aspose.slides.internal.drawing2.ArgbColor;

/**
 * A colour palette: its entries as packed ARGB ints, and the lookup of the entry nearest to a
 * colour.
 */
public interface ColorSource
{
	/**
	 * The number of entries.
	 */
	int getCount();

	/**
	 * A copy of the entries, as packed ARGB ints.
	 */
	int[] toArray();

	/**
	 * The entries as colours.
	 */
	ArgbColor[] toColorArray();

	/**
	 * Whether the entries carry alpha.
	 */
	boolean isAlpha();

	/**
	 * The index of the entry nearest to the packed ARGB colour.
	 */
	int lookupIndex(int argb32);

	/**
	 * The packed ARGB entry at the index, from 0 to getCount() - 1.
	 */
	int getEntry(int index);

	/**
	 * The packed ARGB entry at the index, as {@link #getEntry(int)}.
	 */
	default int getValue(int index)
	{
		return getEntry(index);
	}

	/**
	 * A copy of the entries, as {@link #toArray()}.
	 */
	default int[] getEntries()
	{
		return toArray();
	}

	/**
	 * A copy of the entries as packed ARGB ints, as {@link #toArray()}.
	 */
	default int[] getArgbEntries()
	{
		return toArray();
	}

	/**
	 * The number of entries, as {@link #getCount()}.
	 */
	default int getEntryCount()
	{
		return getCount();
	}

	/**
	 * The alpha byte of the entry at the index.
	 */
	default byte getAlphaAt(int index)
	{
		return (byte) (getEntry(index) >>> 24);
	}
}

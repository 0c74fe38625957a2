/*
 * Holds a fixed table of 32-bit ARGB colors and answers color-source queries on it: the count,
 * copies as ints or as ArgbColor values, an entry by index, and the index for a color. Index
 * lookups go through a nearest-match mapper that is built only when the first lookup needs it. The
 * alpha flag is stored as given and only reported back.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public final class ArgbPalette implements ColorSource
{
	private final int[] argbEntries;
	private PaletteMapper lookup;
	private final boolean alpha;

	/**
	 * The array is kept by reference, so later changes made by the caller show through here; a
	 * null array throws ArgumentNullException.
	 */
	public ArgbPalette(int[] bytes, boolean hasAlpha)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException("argb32Entries");
		}
		this.argbEntries = bytes;
		this.lookup = null;
		this.alpha = hasAlpha;
	}

	public ArgbPalette(int[] bytes)
	{
		this(bytes, false);
	}

	/**
	 * The colors are converted by IndexedColors.toIndices and then checked and stored like an int
	 * table.
	 */
	public ArgbPalette(ArgbColor[] palette, boolean hasAlpha)
	{
		this(IndexedColors.toIndices(palette), hasAlpha);
	}

	@Override
	public final int getCount()
	{
		return this.argbEntries.length;
	}

	@Override
	public final int[] toArray()
	{
		int[] result = new int[this.argbEntries.length];
		System.arraycopy(this.argbEntries, 0, result, 0, this.argbEntries.length);
		return result;
	}

	@Override
	public final ArgbColor[] toColorArray()
	{
		// Each slot of the new array receives a copy of the ArgbColor built from the matching
		// entry.
		ArgbColor[] result = (ArgbColor[]) SystemArray2.unwrap(
				SystemArray2.newArray(TypeCasts.getTypeInfo(ArgbColor.class), this.argbEntries.length));
		for (int i = 0; i < result.length; i++)
		{
			ArgbColor.fromArgb(this.argbEntries[i]).copyTo(result[i]);
		}
		return result;
	}

	@Override
	public final boolean isAlpha()
	{
		return this.alpha;
	}

	/**
	 * A copy of the entries, as {@link #toArray()}.
	 */
	public final int[] getArgbColors()
	{
		return toArray();
	}

	/**
	 * Whether the entries carry alpha, as {@link #isAlpha()}.
	 */
	public final boolean isAlphaPalette()
	{
		return this.alpha;
	}

	@Override
	public final int lookupIndex(int argb32)
	{
		ensureLookup();
		return this.lookup.findNearest(argb32);
	}

	@Override
	public final int getEntry(int index)
	{
		// Negative indices, and indices equal to or past the length, throw
		// ArgumentOutOfRangeException.
		if (index >= this.argbEntries.length ||
				index < 0)
		{
			throw new ArgumentOutOfRangeException("index", "The specified index lies out of the entries length.");
		}
		return this.argbEntries[index];
	}

	// Builds the nearest-color lookup on first use.
	private void ensureLookup()
	{
		if (this.lookup != null)
		{
			return;
		}
		this.lookup = new PaletteMapper(this.argbEntries);
	}
}

/*
 * Identifies a glyph by its numeric index, with value equality and a shared instance for index 0.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.Int32Helper;

public class GlyphIndex extends Descriptor {
	private int index;

	public GlyphIndex(int indexValue) {
		this.index = indexValue;
	}

	public final int getIndex() {
		return this.index;
	}

	@Override
	public String toString() {
		// The invariant culture keeps the digits from being localized, so the text depends only on
		// the value.
		return Int32Helper.toStringStyle(this.index, CultureInfo.getInvariantCulture());
	}

	/**
	 * A descriptor of another type never equals a GlyphIndex, even a GlyphName for the same glyph.
	 */
	@Override
	public boolean equals(Object obj) {
		GlyphIndex glyphIndex = com.aspose.slides.internal.xmlnames.TypeCasts.cast(obj, GlyphIndex.class);
		if (glyphIndex != null) {
			return index == glyphIndex.index;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Int32Helper.identity(index);
	}

	private static GlyphIndex instance;

	public static GlyphIndex getInstance() {
		return instance;
	}

	private static void setInstance(GlyphIndex value) {
		instance = value;
	}

	/**
	 * Created once when the class loads, so getInstance never returns null.
	 */
	static
	{
		setInstance(new GlyphIndex(0));
	}
}

package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;

/**
 * The parsed Top DICT of a CFF font program, keyed by operator (escaped operators as 1200 plus
 * the second byte).
 */
public class CffTopDict
{
	/** The CharStrings operator, whose operand is the offset of the glyph programs. */
	private static final int CHAR_STRINGS = 17;

	private final Hashtable entries;

	public CffTopDict(Hashtable entries)
	{
		this.entries = entries;
	}

	/**
	 * The operands of the CharStrings entry (the glyph programs of the font), or null when the
	 * dictionary has none.
	 */
	@SuppressWarnings("unchecked")
	public final List<Double> getCharMap()
	{
		return (List<Double>) entries.get_Item(Integer.valueOf(CHAR_STRINGS));
	}
}

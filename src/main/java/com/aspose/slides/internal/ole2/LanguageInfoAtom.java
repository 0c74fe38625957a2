package com.aspose.slides.internal.ole2;

import com.aspose.slides.ms.System.Nullable;

/**
 * The special text properties of a text run (TextSIException): a 32-bit mask of the fields
 * present (bit 0 spelling, bit 1 language, bit 2 alternative language, bit 6 bidi, bit 5 the
 * 10.0 run id, bit 9 smart tags), then those fields in that order, little-endian.
 */
public class LanguageInfoAtom
{
	private Nullable<Integer> language = new Nullable<Integer>();
	private Nullable<Integer> alternativeLanguage = new Nullable<Integer>();

	/**
	 * Reads the language fields from the structure at offset in data; a field the mask leaves out
	 * has no value.
	 */
	public LanguageInfoAtom(byte[] data, int offset)
	{
		if (data.length - offset < 4)
		{
			return;
		}
		int mask = readInt(data, offset, 4);
		int position = offset + 4;
		if ((mask & 1) != 0)
		{
			position += 2;
		}
		if ((mask & 2) != 0 && position + 2 <= data.length)
		{
			language = new Nullable<Integer>(readInt(data, position, 2));
			position += 2;
		}
		if ((mask & 4) != 0 && position + 2 <= data.length)
		{
			alternativeLanguage = new Nullable<Integer>(readInt(data, position, 2));
		}
	}

	private static int readInt(byte[] data, int offset, int count)
	{
		int value = 0;
		for (int i = 0; i < count; i++)
		{
			value |= (data[offset + i] & 0xff) << (8 * i);
		}
		return value;
	}

	/** The language id of the text, when the mask holds it. */
	public final Nullable<Integer> getLanguage()
	{
		return language;
	}

	/** The alternative (East Asian) language id, when the mask holds it. */
	public final Nullable<Integer> getAlternativeLanguage()
	{
		return alternativeLanguage;
	}
}

package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public abstract class FontWriter
{
	protected Font2 font;
	protected ByteStream stream;

	/**
	 * The checks run in order and the first type that matches picks the writer, so
	 * CachedTrueTypeFont is tested before FontOptions. Any other font type throws
	 * FontSaveException.
	 */
	public static FontWriter create(Font2 font, ByteStream stream)
	{
		FontWriter writer = null;
		if (TypeCasts.isInstance2(font, CachedTrueTypeFont.class))
		{
			writer = new GlyphClosure();
		}
		else if (TypeCasts.isInstance2(font, FontOptions.class))
		{
			writer = new TrueTypeFontWriter();
		}
		else if (TypeCasts.isInstance2(font, FontProgram.class))
		{
			writer = new Type1FontSubsetter();
		}
		else if (TypeCasts.isInstance2(font, GlyphLookup.class))
		{
			writer = new GlyphTableWriter();
		}
		else
		{
			throw new FontSaveException("Font saving error. Saving of requested font type is not supported.");
		}

		writer.font = font;
		writer.stream = stream;

		return writer;
	}

	public abstract void write();
}

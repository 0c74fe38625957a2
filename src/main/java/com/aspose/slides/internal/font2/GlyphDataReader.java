/*
 * Fills an EncryptedDataReader from the CFF stream. It seeks to the uniqueIdBase offset in the
 * current glyph's font info, reads one format byte, and then reads a block of bytes whose length
 * depends on that format.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class GlyphDataReader
{
	private CffStreamReader source;
	private GlyphLookup glyphLookup;

	public GlyphDataReader(GlyphLookup glyphLookup, CffStreamReader source)
	{
		this.source = source;
		this.glyphLookup = glyphLookup;
	}

	public final void readInto(EncryptedDataReader reader)
	{
		source.seek(glyphLookup.getCurrentGlyph().getFontInfo().uniqueIdBase);
		reader.setFormat(source.readByte());
		int count = 0;
		switch (reader.getFormat())
		{
			case 0:
				count = glyphLookup.getMetricCount();
				break;

			case 3:
				count = TypeCasts.castToInt(source.readUInt16Twin(), 8) * 3 + 2;
				break;
		}
		// Formats other than 0 and 3 leave count at 0, which gives an empty array and no further
		// reads.
		reader.setData(new byte[count]);
		for (int i = 0; i < reader.getData().length; i++)
		{
			reader.getData()[i] = source.readByte();
		}
	}
}

/*
 * Maps entryCount consecutive 16-bit codes, starting at firstCode, to glyph ids that parse reads
 * into a flat array. getGlyphIndex indexes that array by a code's offset from firstCode.
 * buildCharMap walks that range and keeps only the nonzero glyphs, each with its horizontal
 * metrics.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.util.FontStreamReader;
import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.font3.ShapeItem;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.fonts4.HmtxTable;
import com.aspose.slides.internal.fonts4.HorizontalMetric;

public class TrimmedArrayCmapSubtable extends CmapSubtable
{
	private int firstCode;
	private int entryCount;
	private int[] glyphIds;

	public TrimmedArrayCmapSubtable(int platformId, int encodingId, FontFile fontStream)
	{
		super(platformId, encodingId, fontStream);
	}

	@Override
	public void parse(FontStreamReader reader)
	{
		// Two 16-bit header fields are read and discarded before firstCode and entryCount.
		reader.readUInt16();
		reader.readUInt16();
		firstCode = reader.readUInt16();
		entryCount = reader.readUInt16();
		glyphIds = new int[entryCount & 65535];
		for (int i = 0; i < (entryCount & 65535); i++)
		{
			glyphIds[i] = reader.readUInt16();
		}
		super.parse(reader);
	}

	@Override
	public int getGlyphIndex(char unicode)
	{
		// Both fields are masked to 16 bits. For example, firstCode 0x20 with entryCount 0x5F
		// covers 0x20 through 0x7E, and 0x41 reads glyphIds[0x21].
		if (unicode >= (firstCode & 65535) && unicode < ((firstCode & 65535) + (entryCount & 65535)))
		{
			return glyphIds[unicode - (firstCode & 65535)] & 65535;
		}
		return 0;
	}

	@Override
	public GlyphCache buildCharMap(HmtxTable hmtxTable)
	{
		GlyphCache charMap = new GlyphCache((this.getReader()).getGlyphCount());
		// The bound includes firstCode+entryCount, which getGlyphIndex maps to 0, so that code
		// adds nothing.
		for (char charIndex = (char)firstCode; charIndex <= ((firstCode & 65535) + (entryCount & 65535)); charIndex++)
		{
			int glyphIndex = getGlyphIndex(charIndex);
			if (glyphIndex != 0)
			{
				HorizontalMetric horizontalMetric = hmtxTable.getMetric(glyphIndex).copy();
				ShapeItem characterMapEntry = new ShapeItem(charIndex, glyphIndex, horizontalMetric.advance & 65535, horizontalMetric.sideBearing);
				charMap.addGlyph(characterMapEntry);
				if (characterMapEntry.getKey() == 0)
				{
					// An entry whose key is 0 also becomes the default glyph.
					charMap.setDefaultGlyph(characterMapEntry);
				}
			}
			// a char cannot pass 0xFFFF, so stop there instead of wrapping around
			if (charIndex >= 65535)
			{
				break;
			}
		}
		return charMap;
	}
}

/*
 * Maps one contiguous run of char codes, starting at startCode, to a flat array of glyph ids
 * filled by parse. getGlyphIndex indexes that array by a code's distance from startCode.
 * buildCharMap walks the run and collects the nonzero glyphs with their horizontal metrics.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.internal.util.FontStreamReader;
import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.font3.ShapeItem;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.fonts4.HmtxTable;
import com.aspose.slides.internal.fonts4.HorizontalMetric;

public class RangeCmapSubtable extends CmapSubtable
{
	private long entryCount;
	private long startCode;
	private int[] glyphIds;

	public RangeCmapSubtable(int platformId, int encodingId, FontFile fontStream)
	{
		super(platformId, encodingId, fontStream);
	}

	@Override
	public void parse(FontStreamReader reader)
	{
		// Two 32-bit header fields are read and discarded before the start code and the entry
		// count.
		reader.readUInt32();
		reader.readUInt32();
		startCode = reader.readUInt32();
		entryCount = reader.readUInt32();
		// Each id takes two bytes, so the count is capped by what the stream still holds; for
		// example, 100 bytes left and an entryCount of 1000 give 50 entries.
		long availableEntries = (reader.getStream().getLength() - reader.getStream().getPosition()) / 2L;
		if ((entryCount & 0xFFFFFFFFL) > availableEntries)
		{
			entryCount = Math.max(availableEntries, 0L);
		}
		glyphIds = new int[(int)(entryCount & 0xFFFFFFFFL)];
		for (int i = 0; i < (entryCount & 0xFFFFFFFFL); i++)
		{
			glyphIds[i] = reader.readUInt16();
		}
		super.parse(reader);
	}

	@Override
	public int getGlyphIndex(char unicode)
	{
		// Codes from startCode up to, but not including, startCode+entryCount index the array; all
		// other codes map to glyph 0.
		if ((unicode >= (startCode & 0xFFFFFFFFL)) && (unicode < (((startCode & 0xFFFFFFFFL) + (entryCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL)))
		{
			return glyphIds[(int)(unicode - (startCode & 0xFFFFFFFFL))] & 0xFFFF;
		}
		return 0;
	}

	@Override
	public GlyphCache buildCharMap(HmtxTable hmtxTable)
	{
		GlyphCache charMap = new GlyphCache((this.getReader()).getGlyphCount());
		for (char charIndex = (char)startCode; charIndex <= (((startCode & 0xFFFFFFFFL) + (entryCount & 0xFFFFFFFFL)) & 0xFFFFFFFFL); charIndex++)
		{
			int glyphIndex = getGlyphIndex(charIndex);
			// Glyph 0 means no mapping, so those codes add no entry.
			if (glyphIndex != 0)
			{
				HorizontalMetric horizontalMetric = hmtxTable.getMetric(glyphIndex).copy();
				ShapeItem characterMapEntry = new ShapeItem(charIndex, glyphIndex, horizontalMetric.advance & 65535, horizontalMetric.sideBearing);

				charMap.addGlyph(characterMapEntry);
				// An entry whose key is 0 also becomes the default glyph.
				if (characterMapEntry.getKey() == 0)
				{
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

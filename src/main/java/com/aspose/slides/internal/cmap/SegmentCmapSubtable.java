/*
 * Reads a segmented mapping subtable into parallel arrays of end codes, start codes, deltas and
 * range offsets, followed by a glyph id array. getGlyphIndex finds the char's segment, then either
 * adds the segment delta to the char or looks the char up in the glyph id array and adds the delta
 * there. buildCharMap runs every code of every segment through getGlyphIndex and stores each with
 * its horizontal metrics, glyph 0 included.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.Collections.SortedList;
import com.aspose.slides.internal.util.FontStreamReader;
import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.font3.ShapeItem;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.fonts4.HmtxTable;
import com.aspose.slides.internal.fonts4.HorizontalMetric;

public class SegmentCmapSubtable extends CmapSubtable
{
	private int segCount;
	private int[] endCodes;
	private int[] startCodes;
	private int[] idDeltas;
	private int[] glyphIdArray;
	private int[] idRangeOffsets;
	private int language;

	public int searchRange;
	public int entrySelector;
	public int rangeShift;

	private SortedList sortedCache = new SortedList();

	public SegmentCmapSubtable(int platformId, int encodingId, FontFile fontStream)
	{
		super(platformId, encodingId, fontStream);
	}

	@Override
	public void parse(FontStreamReader reader)
	{
		int length = reader.readUInt16();
		language = reader.readUInt16() & 65535;
		// The stored field is twice the segment count.
		segCount = (reader.readUInt16() & 65535) / 2 & 0xFFFF;
		searchRange = reader.readUInt16() & 65535;
		entrySelector = reader.readUInt16() & 65535;
		rangeShift = reader.readUInt16() & 65535;
		endCodes = new int[segCount];
		for (int i = 0; i < endCodes.length; i++)
		{
			endCodes[i] = reader.readUInt16() & 65535;
		}
		// Skips the 16-bit reserved field between the end codes and the start codes.
		reader.readUInt16();
		startCodes = new int[segCount];
		idDeltas = new int[segCount];
		idRangeOffsets = new int[segCount];
		for (int i = 0; i < startCodes.length; i++)
		{
			startCodes[i] = reader.readUInt16() & 65535;
		}
		for (int i = 0; i < idDeltas.length; i++)
		{
			idDeltas[i] = reader.readUInt16() & 65535;
		}
		for (int i = 0; i < idRangeOffsets.length; i++)
		{
			idRangeOffsets[i] = reader.readUInt16() & 65535;
		}
		// The fixed part is 16 bytes plus four 2-byte arrays per segment, and the rest of length
		// is glyph ids. For example, length 64 with 4 segments leaves (64-48)/2 = 8 ids.
		int rem = ((length & 65535) - (8 * segCount + 16)) / 2;
		glyphIdArray = new int[rem];
		for (int i = 0; i < rem; i++)
		{
			glyphIdArray[i] = reader.readUInt16() & 65535;
		}
		super.parse(reader);
	}

	@Override
	public GlyphCache buildCharMap(HmtxTable hmtxTable)
	{
		GlyphCache charMap = new GlyphCache((this.getReader()).getGlyphCount());
		for (int i = 0; i < segCount; i++)
		{
			for (int charIndex = startCodes[i]; charIndex <= endCodes[i]; charIndex++)
			{
				int glyphIdx = 0;
				// Code 65535 is not looked up and keeps glyph 0.
				if (charIndex < 65535)
				{
					glyphIdx = getGlyphIndex((char)charIndex);
				}
				HorizontalMetric horizontalMetric = hmtxTable.getMetric(glyphIdx).copy();
				ShapeItem characterMapEntry = new ShapeItem((char)charIndex, glyphIdx, horizontalMetric.advance & 65535, horizontalMetric.sideBearing);
				charMap.addGlyph(characterMapEntry);
				if (characterMapEntry.getKey() == 0)
				{
					charMap.setDefaultGlyph(characterMapEntry);
				}
			}
		}
		return charMap;
	}

	@Override
	public int getGlyphIndex(char unicode)
	{
		for (int i = 0; i < segCount; i++)
		{
			if ((unicode <= endCodes[i]) && (startCodes[i] <= unicode))
			{
				// A nonzero range offset counts bytes from this segment's own idRangeOffsets
				// entry. Subtracting the segCount-i entries left in that array turns it into a
				// glyphIdArray index; for example, segCount 4, i 2, offset 8 and a char 3 past the
				// start give 3+4-2 = 5.
				if (idRangeOffsets[i] > 0)
				{
					int glyphIndex = (unicode - startCodes[i]);
					glyphIndex += idRangeOffsets[i] / 2;
					glyphIndex -= (segCount - i);
					if (glyphIndex < glyphIdArray.length)
					{
						int glyphId = glyphIdArray[glyphIndex];
						return glyphId == 0 ? 0 : ((glyphId + idDeltas[i]) % 65536);
					}
				}
				else
				{
					// The delta is read unsigned, so the modulo yields 16-bit wraparound: a delta
					// of 65535 maps 0x41 to 0x40.
					return ((unicode + idDeltas[i]) % 65536);
				}
			}
			else if (unicode <= endCodes[i])
			{
				// With end codes in ascending order, a char below this segment's start falls in a
				// gap, and no later segment can hold it.
				return 0;
			}
		}
		return 0;
	}
}

/*
 * Reads, queries and writes a segment-mapping cmap subtable (TrueType format 4 layout). read fills
 * parallel arrays of end codes, start codes, deltas and range offsets, plus the glyph id array.
 * addMapping collects code-to-glyph pairs in a sorted list, and writeTable emits one single-code
 * segment per pair. getGlyphIndex uses the collected pairs when the LookupSubtableList reports
 * itself segmented, and the parsed segments otherwise.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public class SegmentMapTable extends CmapSubtable
{
	private int segCount;
	private int[] endCodes;
	private int[] startCodes;
	private int[] idDeltas;
	private int[] glyphIdArray;
	private int[] idRangeOffsets;
	private SortedList<Integer, Integer> charToGlyph = new SortedList<Integer, Integer>();

	public SegmentMapTable(int platformId, int encodingId, LookupSubtableList stream)
	{
		super(platformId, encodingId, stream);
	}

	@Override
	public void read(BinaryReader r)
	{
		int length = r.readUInt16();
		r.readUInt16();
		// The stored value is twice the segment count.
		segCount = (r.readUInt16() & 0xffff) / 2 & 0xffff;

		// <do not use>
		r.readUInt16();
		r.readUInt16();
		r.readUInt16();
		// </do not use>

		endCodes = new int[segCount & 0xffff];
		for (int i = 0; i < endCodes.length; i++)
		{
			endCodes[i] = r.readUInt16();
		}

		r.readUInt16();

		startCodes = new int[segCount & 0xffff];
		idDeltas = new int[segCount & 0xffff];
		idRangeOffsets = new int[segCount & 0xffff];

		for (int i = 0; i < startCodes.length; i++)
		{
			startCodes[i] = r.readUInt16();
		}

		for (int i = 0; i < idDeltas.length; i++)
		{
			idDeltas[i] = r.readUInt16();
		}

		for (int i = 0; i < idRangeOffsets.length; i++)
		{
			idRangeOffsets[i] = r.readUInt16();
		}

		// The glyph id array is what remains after the 16 header bytes (reserved pad included) and
		// the four per-segment arrays. Example: length 64 with 4 segments gives (64 - 48) / 2 = 8
		// entries.
		int l = ((length & 0xffff) - (8 * (segCount & 0xffff) + 16)) / 2;
		glyphIdArray = new int[l];

		for (int i = 0; i < l; i++)
		{
			glyphIdArray[i] = r.readUInt16();
		}

		super.read(r);
	}

	@Override
	public void addMapping(int uniCode, int externalUniCode)
	{
		// The first mapping for a code wins; later ones for the same code are ignored.
		if (!charToGlyph.containsKey(uniCode))
		{
			charToGlyph.addItem(Integer.valueOf(uniCode), Integer.valueOf(externalUniCode));
		}
	}

	@Override
	public void writeTable(byte[][] tableBuffer, long[] offset)
	{
		MemoryStream ms = new MemoryStream();
		try
		{
			BinaryWriter bw = new BinaryWriter(ms, true);
			try
			{
				// The header is format 4, a length placeholder patched at the end, and language 0.
				bw.writeUInt16(4);
				bw.writeUInt16(0);
				bw.writeUInt16(0);

				// Adds the closing 0xFFFF segment mapped to glyph 0, which sorts last as the
				// largest key. If 0xFFFF was already mapped, that mapping stays.
				addMapping(65535, 0);
				int glyphCount = charToGlyph.size();

				bw.writeUInt16(glyphCount * 2 & 0xffff);
				// searchRange is twice the largest power of two not above the segment count,
				// entrySelector is log2 of half of it, and rangeShift is the remainder. Example: 5
				// segments give 8, 2 and 2; one segment gives 2, 0 and 0.
				int max2p = TypeCasts.castToInt32(2.0 * SystemMath.pow(2.0, SystemMath.floor(SystemMath.logBase(glyphCount, 2.0))), 14);

				bw.writeUInt16(max2p);
				bw.writeUInt16(TypeCasts.castToInt32(SystemMath.logBase((max2p & 0xffff) / 2f, 2.0), 14));
				bw.writeUInt16((2 * glyphCount) - (max2p & 0xffff) & 0xffff);

				// end codes
				Iterator endCodeIterator = charToGlyph.getKeys().iterator();
				// Every segment covers one code, so the same sorted keys serve as both end and
				// start codes, with a zero reserved pad between them.
				try
				{
					while (endCodeIterator.hasNext())
					{
						bw.writeUInt16(TypeCasts.unboxing(endCodeIterator.next(), int.class).intValue());
					}
				}
				finally
				{
					if (TypeCasts.is(endCodeIterator, IDisposable.class))
					{
						((IDisposable) endCodeIterator).dispose();
					}
				}
				bw.writeUInt16(0);

				// start codes
				Iterator startCodeIterator = charToGlyph.getKeys().iterator();
				try
				{
					while (startCodeIterator.hasNext())
					{
						bw.writeUInt16(TypeCasts.unboxing(startCodeIterator.next(), int.class).intValue());
					}
				}
				finally
				{
					if (TypeCasts.is(startCodeIterator, IDisposable.class))
					{
						((IDisposable) startCodeIterator).dispose();
					}
				}

				// id deltas
				Iterator deltaIterator = charToGlyph.getKeys().iterator();
				// Deltas are all zero, so each glyph comes solely from the glyph id array.
				try
				{
					while (deltaIterator.hasNext())
					{
						TypeCasts.unboxing(deltaIterator.next(), int.class).intValue();
						bw.writeUInt16(0);
					}
				}
				finally
				{
					if (TypeCasts.is(deltaIterator, IDisposable.class))
					{
						((IDisposable) deltaIterator).dispose();
					}
				}

				// id range offsets, each segment pointing at its own glyphIdArray entry
				int i = 0;
				Iterator rangeOffsetIterator = charToGlyph.getKeys().iterator();
				try
				{
					while (rangeOffsetIterator.hasNext())
					{
						TypeCasts.unboxing(rangeOffsetIterator.next(), int.class).intValue();
						// Reduces to glyphCount * 2. From segment i's offset word there are
						// glyphCount - i words to the end of that array, plus i words into the
						// glyph array. Example: 3 segments and i = 1 give 2 + 1 = 3 words, or 6
						// bytes.
						bw.writeUInt16(((glyphCount - i) + i) * 2 & 0xffff);
						i++;
					}
				}
				finally
				{
					if (TypeCasts.is(rangeOffsetIterator, IDisposable.class))
					{
						((IDisposable) rangeOffsetIterator).dispose();
					}
				}

				// glyph id array
				Iterator glyphIterator = charToGlyph.getKeys().iterator();
				try
				{
					while (glyphIterator.hasNext())
					{
						int startCode = TypeCasts.unboxing(glyphIterator.next(), int.class).intValue();
						bw.writeUInt16(charToGlyph.get_Item(startCode).intValue());
					}
				}
				finally
				{
					if (TypeCasts.is(glyphIterator, IDisposable.class))
					{
						((IDisposable) glyphIterator).dispose();
					}
				}

				// The stream position now equals the table's total byte length, which is returned
				// through offset and written back at byte 2.
				offset[0] = (int) ms.getPosition() & 0xffff;

				// patch the table length
				bw.setPosition(2L);
				bw.writeUInt16((int)(offset[0] & 0xffffL));
			}
			finally
			{
				if (bw != null)
				{
					bw.dispose();
				}
			}
			ms.close();
			tableBuffer[0] = ms.toArray();
		}
		finally
		{
			if (ms != null)
			{
				ms.dispose();
			}
		}
	}

	@Override
	public int getGlyphIndex(int charCode)
	{
		if (getStream().isSegmented())
		{
			// In segmented mode only codes collected by addMapping resolve, after the code is
			// reduced to 16 bits.
			if (charToGlyph.containsKey((int)(char)(charCode & 0xffff)))
			{
				return charToGlyph.get_Item(charCode & 0xffff).intValue() & 0xffff;
			}
		}
		else
		{
			for (int i = 0; i < (segCount & 0xffff); i++)
			{
				// Segments are scanned in order. A code not above this segment's end but below its
				// start lies in a gap and maps to 0.
				if ((charCode <= (endCodes[i] & 0xffff) && ((startCodes[i] & 0xffff) <= charCode)))
				{
					if ((idRangeOffsets[i] & 0xffff) <= 0)
					{
						// With no range offset the glyph is the code plus the delta, modulo 65536.
						return ((idDeltas[i] & 0xffff) + charCode) % 65536;
					}
					// Turns the byte offset, counted from idRangeOffsets[i], into a glyph array
					// index by removing the segCount - i words left in idRangeOffsets. Example: 4
					// segments, i = 1, offset 8 and code start + 2 give 4 + 2 - 3 = 3.
					int idx = (idRangeOffsets[i] & 0xffff) / 2 + (charCode - (startCodes[i] & 0xffff)) - ((segCount & 0xffff) - i);
					if (idx < glyphIdArray.length)
					{
						return glyphIdArray[idx] & 0xffff;
					}
				}
				else if (charCode <= (endCodes[i] & 0xffff))
				{
					return 0;
				}
			}
		}
		return 0;
	}
}

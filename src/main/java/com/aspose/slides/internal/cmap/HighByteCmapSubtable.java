/*
 * Reads a high-byte mapping subtable, where a code's first byte picks a sub-header through a
 * 256-entry key table, and maps codes to glyph ids. parse fills the keys, the sub-headers and one
 * glyph id array shared by all sub-header ranges, and records the stream offset where that array
 * begins. getGlyphIndex reads all of this state, so parse must run first. buildCharMap probes
 * every 16-bit char through getGlyphIndex and stores each nonzero glyph with its horizontal
 * metrics.
 */
package com.aspose.slides.internal.cmap;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.internal.util.FontStreamReader;
import com.aspose.slides.internal.font3.GlyphCache;
import com.aspose.slides.internal.font3.ShapeItem;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.fonts4.HmtxTable;
import com.aspose.slides.internal.fonts4.HorizontalMetric;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class HighByteCmapSubtable extends CmapSubtable
{
	/**
	 * One sub-header covers bytes firstCode through firstCode+entryCount-1, and idDelta is added
	 * to nonzero glyph ids. offset is the stream position of its idRangeOffset field, and the
	 * range offset is counted from that position.
	 */
	private static class SubHeader extends ValueBase
	{
		public int firstCode;
		public int entryCount;
		public short idDelta;
		public int idRangeOffset;
		public long offset;

		public SubHeader()
		{
		}

		public void copyTo(SubHeader o)
		{
			o = (o == null) ? new SubHeader() : o;
			o.firstCode = this.firstCode;
			o.entryCount = this.entryCount;
			o.idDelta = this.idDelta;
			o.idRangeOffset = this.idRangeOffset;
			o.offset = this.offset;
		}
		public SubHeader copy()
		{
			SubHeader clone = new SubHeader();
			this.copyTo(clone);
			return clone;
		}
		@Override
		public Object clone()
		{
			return this.copy();
		}
		private boolean isEqualTo(SubHeader v)
		{
			return ( v.firstCode == this.firstCode )
				&& ( v.entryCount == this.entryCount )
				&& ( v.idDelta == this.idDelta )
				&& ( v.idRangeOffset == this.idRangeOffset )
				&& ( v.offset == this.offset )
				;
		}
		@Override
		public boolean equals(Object v)
		{
			if (ObjectUtil.areSame(null, v))
				return false;
			if (ObjectUtil.areSame(this, v))
				return true;
			if (!(v instanceof SubHeader))
				return false;
			return this.isEqualTo((SubHeader)v);
		}
		@Override
		public Object Clone()
		{
			return this.copy();
		}
		@Override
		public void CloneTo(Object dest)
		{
			this.copyTo((SubHeader)dest);
		}
	}

	private SubHeader[] subHeaders;

	private int[] subHeaderKeys = new int[256];

	private int[] glyphIds;

	/**
	 * Stream position of the lowest range start over all sub-headers; glyphIds[0] holds the value
	 * read there.
	 */
	private long minOffset;

	static
	{
		TypeCasts.cacheFactory(SubHeader.class, new InstanceFactory() {
			public SubHeader newSubHeader()
			{
				return new SubHeader();
			}
			@Override
			public Object createInstance()
			{
				return newSubHeader();
			}
		});
	}
	public HighByteCmapSubtable(int platformId, int encodingId, FontFile fontStream)
	{
		super(platformId, encodingId, fontStream);
	}


	@Override
	public void parse(FontStreamReader reader)
	{
		reader.readUInt16();
		reader.readUInt16();
		// The table only gathers distinct key values, so its size sets how many sub-headers follow
		// the keys.
		Hashtable h = new Hashtable();
		for (int i = 0; i < 256; i++)
		{
			subHeaderKeys[i] = reader.readUInt16() & 0xFFFF;
			h.set_Item(subHeaderKeys[i], null);
		}
		subHeaders = (SubHeader[])SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(SubHeader.class), h.size()));
		// Starting at the last stream position lets any real range start lower this value.
		minOffset = reader.getStream().getLength() - 1L;
		long maxValue = 0;
		for (int i = 0; i < subHeaders.length; i++)
		{
			subHeaders[i] = new SubHeader();
			subHeaders[i].firstCode = reader.readUInt16();
			subHeaders[i].entryCount = reader.readUInt16();
			subHeaders[i].idDelta = reader.readInt16();
			subHeaders[i].idRangeOffset = reader.readUInt16();
			// The idRangeOffset field just read sits two bytes back, and its offset is counted
			// from that spot.
			subHeaders[i].offset = reader.getStream().getPosition() - 2;

			long idRangeOffset = subHeaders[i].offset + (subHeaders[i].idRangeOffset & 65535);
			// Each range holds entryCount 16-bit ids, so it ends 2*entryCount bytes after its
			// start.
			long endIdRangeOffset = subHeaders[i].offset + (subHeaders[i].idRangeOffset & 65535) + (((subHeaders[i].entryCount & 65535) * 2));
			if (idRangeOffset < minOffset)
			{
				minOffset = idRangeOffset;
			}
			if (endIdRangeOffset > maxValue)
			{
				maxValue = endIdRangeOffset;
			}
		}
		// One block from the lowest start to the highest end covers every range; for example,
		// minOffset 1000 and maxValue 1200 give 100 ids.
		glyphIds = new int[(int)((maxValue - minOffset) / (long)2)];
		reader.getStream().seek(minOffset, 0); // from the beginning of the stream
		for (long i = 0L; i < glyphIds.length; i += (long)1)
		{
			glyphIds[(int)i] = reader.readUInt16();
		}
		super.parse(reader);
	}

	@Override
	public int getGlyphIndex(char unicode)
	{
		byte[] unicodeBytes = unicode > 0xff ? new byte[] { (byte)(unicode >> 8), (byte)unicode } : new byte[] { (byte)unicode };
		if (!isNotWindowsUnicode())
		{
			unicodeBytes = toCharBytes(unicode);
		}
		// A char above 0xFF splits into its high and low byte, while on platform 3, encoding 4 the
		// bytes come from toCharBytes instead. With two bytes, the first byte's key picks the
		// sub-header. Index 0 means the first byte itself is looked up in sub-header 0; otherwise
		// the second byte is looked up in the chosen sub-header.
		int subHeaderIndex = 0;
		int firstByte = unicodeBytes[0];
		if (unicodeBytes.length > 1)
		{
			// keys hold byte offsets into the sub-header array, 8 bytes per sub-header
			subHeaderIndex = subHeaderKeys[firstByte & 255] / 8;
			if (subHeaderIndex == 0)
			{
				firstByte = unicodeBytes[0];
			}
			else
			{
				firstByte = unicodeBytes[1];
			}
		}

		SubHeader sh = subHeaders[subHeaderIndex].copy();
		if ((sh.firstCode & 65535) <= (firstByte & 255) && (firstByte & 255) < ((sh.firstCode & 65535) + (sh.entryCount & 65535)))
		{
			// The shared-array index is the range start relative to minOffset in 16-bit units,
			// plus the byte's distance from firstCode. For example, offset 600, idRangeOffset 420
			// and minOffset 1000, with byte 0x42 and firstCode 0x40, give (1020-1000)/2+2 = 12.
			long idRangeOffsetPos = (sh.offset + (sh.idRangeOffset & 65535) - minOffset) / (long)2 + ((firstByte & 255) - (sh.firstCode & 65535));
			int glyphId = glyphIds[(int)idRangeOffsetPos];
			int glyphIndex = glyphId & 65535;
			// A zero id stays zero; any other id gets idDelta added, modulo 65536.
			if (glyphIndex != 0)
			{
				glyphIndex = (glyphIndex + sh.idDelta) % 65536;
			}
			return glyphIndex;
		}
		return 0;
	}

	@Override
	public GlyphCache buildCharMap(HmtxTable hmtxTable)
	{
		GlyphCache charMap = new GlyphCache((this.getReader()).getGlyphCount());
		// A char is always at most 65535, so the loop condition never fails; only the break after
		// the last value ends it.
		for (char charIndex = 0; charIndex <= 65535; charIndex++)
		{
			int glyphIndex = getGlyphIndex(charIndex);
			if (glyphIndex > 0)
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
			if (charIndex >= 65535)
			{
				break;
			}
		}
		return charMap;
	}
}

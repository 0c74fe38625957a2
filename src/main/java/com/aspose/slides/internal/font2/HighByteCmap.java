/*
 * Parses and queries a high-byte mapping cmap subtable (TrueType format 2 layout). read loads 256
 * sub-header keys, one sub-header per distinct key, and a single glyph index array spanning every
 * sub-header's range. getGlyphIndex picks a sub-header from the code's first byte, takes the first
 * or second byte as the in-range code, and looks up the glyph in that shared array. Index 0 of
 * that array corresponds to the stream position held in glyphBaseOffset.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.xmlnames.InstanceFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;

public class HighByteCmap extends CmapSubtable
{
	private SubHeader[] subHeaders;
	private int[] subHeaderKeys = new int[256];
	private int[] glyphIndexArray;
	private long glyphBaseOffset;

	static
	{
		// Registers a factory through which TypeCasts can create SubHeader instances.
		TypeCasts.cacheFactory(SubHeader.class, new InstanceFactory() {
			public SubHeader createSubHeader()
			{
				return new SubHeader();
			}

			@Override
			public Object createInstance()
			{
				return createSubHeader();
			}
		});
	}

	public HighByteCmap(int platformId, int encodingId, LookupSubtableList stream)
	{
		super(platformId, encodingId, stream);
	}

	@Override
	public void read(BinaryReader r)
	{
		// Two header words are skipped, leaving the reader at the key table.
		r.readUInt16();
		r.readUInt16();

		Dictionary<Integer, Integer> d = new Dictionary<Integer, Integer>();

		for (int i = 0; i < 256; i++)
		{
			subHeaderKeys[i] = r.readUInt16() & 0xffff;
			// Only the set of keys matters here; duplicates collapse, so keys {0, 8, 8, 16} size
			// the array at three.
			d.set_Item(subHeaderKeys[i], 0);
		}

		// one sub-header per distinct key
		subHeaders = (SubHeader[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.getTypeInfo(SubHeader.class), d.size()));
		// Starts at the last stream byte and is lowered to the smallest range start, while
		// glyphEndOffset rises to the largest range end. Example: an idRangeOffset word at 530
		// holding 10, with entryCount 4, covers bytes 540 to 548.
		glyphBaseOffset = r.getLength() - 1;
		long glyphEndOffset = 0;
		for (int i = 0; i < subHeaders.length; i++)
		{
			subHeaders[i] = new SubHeader();
			subHeaders[i].firstCode = r.readUInt16();
			subHeaders[i].entryCount = r.readUInt16();
			subHeaders[i].idDelta = r.readInt16();
			subHeaders[i].idRangeOffset = r.readUInt16();
			// idRangeOffset counts from its own word, two bytes back.
			subHeaders[i].glyphOffset = r.getPosition() - 2;
			long glyphStartOffset = subHeaders[i].glyphOffset + (subHeaders[i].idRangeOffset & 0xffff);
			long subHeaderEndOffset = subHeaders[i].glyphOffset + (subHeaders[i].idRangeOffset & 0xffff) + (subHeaders[i].entryCount & 0xffff) * 2;
			if (glyphStartOffset < glyphBaseOffset)
			{
				glyphBaseOffset = glyphStartOffset;
			}
			if (subHeaderEndOffset > glyphEndOffset)
			{
				glyphEndOffset = subHeaderEndOffset;
			}
		}

		// The end is clamped to the stream length, and an empty or inverted span gives an empty
		// array instead of a negative size.
		if (glyphEndOffset > r.getLength())
		{
			glyphEndOffset = r.getLength();
		}
		int glyphCount = glyphEndOffset > glyphBaseOffset ? (int)((glyphEndOffset - glyphBaseOffset) / 2) : 0;
		glyphIndexArray = new int[glyphCount];
		r.seek(glyphBaseOffset);
		for (long i = 0; i < glyphIndexArray.length; i++)
		{
			glyphIndexArray[(int)i] = r.readUInt16();
		}

		super.read(r);
	}

	@Override
	public int getGlyphIndex(int code)
	{
		byte[] b = BitConverter.getBytes((short)code);
		if (!isNotBig5())
		{
			b = toBytes(code);
		}
		byte index = b[0];
		byte ucode = index;
		int subHeaderIndex = 0;

		if (b.length > 1)
		{
			// Keys are byte offsets of 8-byte sub-headers, so dividing by 8 gives the index. Index
			// 0 marks a single-byte code read from the first byte; other indices take the second
			// byte.
			subHeaderIndex = subHeaderKeys[index & 0xff] / 8;
			if (subHeaderIndex == 0)
			{
				ucode = index;
			}
			else
			{
				ucode = b[1];
			}
		}
		else
		{
			subHeaderIndex = 0;
			ucode = index;
		}
		if (subHeaderIndex < 0 || subHeaderIndex >= subHeaders.length)
		{
			return 0;
		}
		SubHeader sh = subHeaders[subHeaderIndex].copy();

		if (((sh.firstCode & 0xffff) <= (ucode & 0xff)) && ((ucode & 0xff) < ((sh.firstCode & 0xffff) + (sh.entryCount & 0xffff))))
		{
			// Converts the stream position of this sub-header's range into an index in the shared
			// array. Example: glyphOffset 530, idRangeOffset 10, glyphBaseOffset 520, firstCode 32
			// and ucode 35 give (540 - 520) / 2 + 3 = 13.
			long glyphIdx = (sh.glyphOffset + (sh.idRangeOffset & 0xffff) - glyphBaseOffset) / 2 + ((ucode & 0xff) - (sh.firstCode & 0xffff));
			if (glyphIdx < 0 || glyphIdx >= glyphIndexArray.length)
			{
				return 0;
			}
			int res = glyphIndexArray[(int)glyphIdx] & 0xffff;
			// A zero entry means no glyph and is returned unchanged; any other entry has idDelta
			// added modulo 65536.
			if (res != 0)
			{
				res = (res + sh.idDelta) % 65536;
			}
			return res;
		}
		return 0;
	}

	private static class SubHeader extends ValueBase
	{
		public int firstCode;
		public int entryCount;
		public short idDelta;
		public int idRangeOffset;
		public long glyphOffset;

		public SubHeader()
		{
		}

		public void copyInto(SubHeader dest)
		{
			dest.firstCode = this.firstCode;
			dest.entryCount = this.entryCount;
			dest.idDelta = this.idDelta;
			dest.idRangeOffset = this.idRangeOffset;
			dest.glyphOffset = this.glyphOffset;
		}

		public SubHeader copy()
		{
			SubHeader dest = new SubHeader();
			copyInto(dest);
			return dest;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		private boolean fieldsEqual(SubHeader obj)
		{
			return obj.firstCode == this.firstCode && obj.entryCount == this.entryCount && obj.idDelta == this.idDelta && obj.idRangeOffset == this.idRangeOffset && obj.glyphOffset == this.glyphOffset;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (ObjectUtil.referenceEquals(null, obj))
				return false;
			if (ObjectUtil.referenceEquals(this, obj))
				return true;
			if (!(obj instanceof SubHeader))
				return false;
			return fieldsEqual((SubHeader)obj);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object o)
		{
			copyInto((SubHeader)o);
		}
	}
}

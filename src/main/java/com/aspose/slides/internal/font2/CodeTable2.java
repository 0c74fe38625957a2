/*
 * Maps a table index from 0 to 127 to a newly built CodeEntry. Each of the six ranges 0..9,
 * 10..19, 20..83, 84..119, 120..123 and 124..127 has its own formula for type, bit widths, range
 * start and offset, and the low bits of the index set the two flags. CodeEntry is a plain holder
 * whose copy, clone and equality all work on the same seven fields.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

class CodeTable2
{
	/** 
	 Parameters of one code table entry.
	 
	*/
	public static class CodeEntry extends ValueBase
	{
		public byte type;
		public byte baseBits;
		public byte extraBits;
		public int rangeStart;
		public int offset;
		public boolean evenIndex;
		public boolean alternate;

		/**
		 * Overwrites all seven fields of dst, and because every field is a primitive, the result
		 * shares nothing with this entry.
		 */
		public void copyTo(CodeEntry dst)
		{
			dst.type = type;
			dst.baseBits = baseBits;
			dst.extraBits = extraBits;
			dst.rangeStart = rangeStart;
			dst.offset = offset;
			dst.evenIndex = evenIndex;
			dst.alternate = alternate;
		}

		public CodeEntry copy()
		{
			CodeEntry dst = new CodeEntry();
			copyTo(dst);
			return dst;
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object target)
		{
			copyTo((CodeEntry) target);
		}

		private boolean sameAs(CodeEntry another)
		{
			return another.type == this.type
					&& another.baseBits == this.baseBits
					&& another.extraBits == this.extraBits
					&& another.rangeStart == this.rangeStart
					&& another.offset == this.offset
					&& another.evenIndex == this.evenIndex
					&& another.alternate == this.alternate;
		}

		/**
		 * Two entries are equal when all seven fields match, so entries from separate forIndex
		 * calls with the same index compare equal.
		 */
		@Override
		public boolean equals(Object obj)
		{
			if (ObjectUtil.referenceEquals(null, obj)) return false;
			if (ObjectUtil.referenceEquals(this, obj)) return true;
			if (!(obj instanceof CodeEntry)) return false;
			return sameAs((CodeEntry) obj);
		}

		@Override
		public Object clone()
		{
			return copy();
		}
	}

    /** 
	 Returns the code table entry for the given index.
	 
	 <returns>
	 The entry parameters for the index.
	 </returns>
	 <param name="index">
	 Index in the range 0..127.
	 </param>
	*/
	public static CodeEntry forIndex(int index)
	{
		// Anything outside 0..127 fails with IndexOutOfRangeException before any entry is built.
		if (index > 0x007F || index < 0x0000)
		{
			throw new IndexOutOfRangeException("Index must be in range beetween zero and 127");
		}

		CodeEntry item = new CodeEntry();
		if (index < 0x000A) // 0..9
		{
			item = new CodeEntry();
			item.type = 2;
			item.extraBits = 8;
			// Each pair of indices shares one offset: index 5 gives 256 * (5 / 2) = 512. Alternate
			// is true only for the even member of the pair.
			item.offset = TypeCasts.toUInt16(256 * (index / 2), 9);
			item.alternate = index % 2 == 0;
		}
		else if (index < 0x0014) // 10..19
		{
			item = new CodeEntry();
			item.type = 2;
			item.baseBits = 8;
			item.rangeStart = TypeCasts.toUInt16((((index - 10) / 2) * 256 + 0), 9);
			item.evenIndex = index % 2 == 0;
		}
		else if (index < 0x0054) // 20..83
		{
			// Index 45 traces as follows: 45 - 20 = 25 and 25 / 16 = 1, so rangeStart = 17. Then
			// offset = ((25 - 16) / 4) * 16 + 1 = 33, alternate = (25 / 2) % 2 == 0 is true, and
			// evenIndex is false.
			int rangeStart = TypeCasts.toUInt16(((index - 20) / 16) * 16 + 1, 9);
			item = new CodeEntry();
			item.type = 2;
			item.baseBits = 4;
			item.extraBits = 4;
			item.rangeStart = rangeStart;
			item.offset = TypeCasts.toUInt16((((index - 20) - (TypeCasts.toInt32(rangeStart, 8) - 1)) / 4) * 16 + 1, 9);
			item.evenIndex = index % 2 == 0;
			item.alternate = ((index - 20) / 2) % 2 == 0;
		}
		else if (index < 0x0078) // 84..119
		{
			// Index 100 traces as follows: 16 / 12 = 1, so rangeStart = 257. Then offset = ((16 -
			// 1 * 12) / 4) * 256 + 1 = 257, and evenIndex and alternate are both true.
			int rangeStart = TypeCasts.toUInt16(((index - 84) / 12) * 256 + 1, 9);
			item = new CodeEntry();
			item.type = 3;
			item.baseBits = 8;
			item.extraBits = 8;
			item.rangeStart = rangeStart;
			item.offset = TypeCasts.toUInt16((((index - 84) - ((TypeCasts.toInt32(rangeStart, 8) - 1) / 256) * 12) / 4) * 256 + 1, 9);
			item.evenIndex = index % 2 == 0;
			item.alternate = ((index - 84) / 2) % 2 == 0;
		}
		else if (index < 0x007C) // 120..123
		{
			// The last two ranges leave rangeStart and offset at zero and set only the type, equal
			// base and extra widths, and the flags.
			item = new CodeEntry();
			item.type = 4;
			item.baseBits = 12;
			item.extraBits = 12;
			item.evenIndex = index % 2 == 0;
			item.alternate = ((index - 120) / 2) % 2 == 0;
		}
		else // 124..127
		{
			item = new CodeEntry();
			item.type = 5;
			item.baseBits = 16;
			item.extraBits = 16;
			item.evenIndex = index % 2 == 0;
			item.alternate = ((index - 124) / 2) % 2 == 0;
		}

		return item;
	}
}

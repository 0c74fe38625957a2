/*
 * Base for rule tables that load themselves at an offset relative to a root, and that check
 * sequence records against a glyph count.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public abstract class RuleTable extends SeriesContext
{
	public RuleTable()
	{
		super(0L);
	}

	public final void loadAt(long rootOffset, long newOffset, BinaryReader source)
	{
		if (newOffset == 0)
		{
			throw new FontTableException("Trying to load table with zero offset");
		}
		// Addition binds tighter than &, so the sum wraps to 32 bits: root 0xFFFFFFF0 plus 0x20
		// gives 0x10.
		offset = rootOffset + newOffset & 0xFFFFFFFFL;
		read(source);
	}

	public static void validateSequenceIndices(List<SequenceRecord> records, int glyphCount)
	{
		Iterator iterator = records.iterator();
		try
		{
			while (iterator.hasNext())
			{
				SequenceRecord record = (SequenceRecord)iterator.next();
				// Indices are unsigned 16-bit and must be at most glyphCount - 1. With glyphCount
				// 3, index 3 fails, and with glyphCount 0 every record fails.
				if ((record.getSequenceIndex() & 0xFFFF) > glyphCount - 1)
				{
					throw new FontTableException(StringHelper.concat("Incorrect sequence index in rule table", " exceeds input glyph count"));
				}
			}
		}
		finally
		{
			if (TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}
}

/*
 * Reads a list of coverage tables from a format-1 header: a 16-bit format, a 16-bit count, then
 * that many 32-bit offsets. Each offset is resolved against this table's position and read as a
 * CoverageTable, and the tables are kept in the order they are declared.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class MarkGlyphSetsTable extends SeriesContext
{
    private int glyphSetCount;
    private List<CoverageTable> glyphSets = new List<CoverageTable>();

	/**
	 * Returns a new array snapshot of the sets read so far, which is empty until read runs.
	 */
	public final CoverageTable[] getGlyphSets()
	{
		CoverageTable[] tempVar = new CoverageTable[0];
		return glyphSets.toArray(tempVar);
	}
	
	public MarkGlyphSetsTable(long offset, long length)
	{
		super(offset, length);
	}

	@Override
	public void read(BinaryReader reader)
	{
		reader.seek(offset & 0xFFFFFFFFL);

		int format = reader.readUInt16() & 0xFFFF;
		// Any format other than 1 stops with FontTableException before the count is read.
		if (format != 1)
		{
			throw new FontTableException(StringHelper.format("Incorrect format idenrifier = {0} for MarkGlyphSets table", Integer.valueOf(format)));
		}

		glyphSetCount = reader.readUInt16() & 0xFFFF;

		List<Long> offsets = new List<Long>();

		for (int i = 0; i < glyphSetCount; i++)
		{
			// Each offset is relative to this table, so this table's offset is added to it.
			offsets.addItem((offset & 0xFFFFFFFFL) + TypeCasts.toInt64Clamped(reader.readUInt32(), 10));
		}

		for (int i = 0; i < glyphSetCount; i++)
		{
			glyphSets.addItem(SeriesContext.readBlock(new CoverageTable(offsets.get_Item(i).longValue()), reader));
		}
	}
}

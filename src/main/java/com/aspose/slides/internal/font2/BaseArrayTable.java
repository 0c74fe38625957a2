/*
 * Reads a BaseArray table: a count that must equal the coverage count, then a matrix of 16-bit
 * anchor offsets with one row per covered glyph and one column per mark class. Each row becomes an
 * AnchorTable, fetched by coverage index through getBaseRecord.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

public class BaseArrayTable extends SeriesContext
{
	// <summary>
	// Anchor table offsets should be organized by glyphs in the same order as
	// the glyphs are listed in the BaseCoverage table
	// </summary>
	private int coverageCount;
	private int classCount;

	private List<AnchorTable> baseRecords = new List<AnchorTable>();

	public BaseArrayTable(long offset, int coverageCount, int classCount)
	{
		super(offset);
		this.coverageCount = coverageCount;
		this.classCount = classCount;
	}

	public final AnchorTable getBaseRecord(int glyph)
	{
		return baseRecords.get_Item(glyph);
	}

	@Override
	public void read(BinaryReader r)
	{
		r.seek(offset & 0xffffffffL);

		int baseCount = r.readUInt16() & 0xffff;
		if (baseCount != coverageCount)
		{
			throw new FontTableException(StringHelper.format(StringHelper.concat4(
					"incorrect format of BaseArray table, BaseCount = {0}",
					"differs from BaseCoverage count = {1} but must be the same"), Integer.valueOf(baseCount), Integer.valueOf(coverageCount)));
		}
		// The whole offset matrix is read before any AnchorTable is built, because building one
		// loads anchor points through the same reader. Example: 2 glyphs by 3 classes reads 6
		// words, then loads 6 anchors.
		List<List<Integer>> offsets = new List<List<Integer>>();
		for (int i = 0; i < baseCount; i++)
		{
			List<Integer> l = new List<Integer>();
			for (int k = 0; k < classCount; k++)
			{
				int off = r.readUInt16();
				l.addItem(off);
				// A zero offset aborts the read with ZeroOffsetException.
				if ((off & 0xffff) == 0)
				{
					throw new ZeroOffsetException(StringHelper.format(
							"Zero Anchor table offset in BaseArray Table(offset={0})", offset));
				}
			}
			offsets.addItem(l);
		}
		for (int i = 0; i < baseCount; i++)
		{
			baseRecords.addItem(new AnchorTable(offset & 0xffffffffL, classCount, offsets.get_Item(i), r));
		}
	}
}

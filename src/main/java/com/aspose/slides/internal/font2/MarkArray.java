/*
 * Reads a mark array: a count, then class and anchor offset pairs, with each anchor loaded from
 * the array's start plus its offset and paired with its class in a MarkRecord.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * A GPOS MarkArray: one record per glyph of the mark coverage, in coverage order.
 */
public class MarkArray extends SeriesContext
{
	private final List<MarkRecord> records = new List<MarkRecord>();

	public MarkArray(long offset)
	{
		super(offset);
	}

	public final int getCount()
	{
		return records.size();
	}

	public final MarkRecord getMarkRecord(int index)
	{
		return records.get_Item(index);
	}

	@Override
	public void read(BinaryReader reader)
	{
		long start = offset & 0xFFFFFFFFL;
		reader.seek(start);
		int count = reader.readUInt16() & 0xFFFF;
		int[] classes = new int[count];
		int[] anchorOffsets = new int[count];
		for (int i = 0; i < count; i++)
		{
			classes[i] = reader.readUInt16() & 0xFFFF;
			anchorOffsets[i] = reader.readUInt16() & 0xFFFF;
		}
		// Every pair is read before any anchor is loaded, so the pair fields are read one after
		// another from the count, wherever loading an anchor leaves the reader.
		for (int i = 0; i < count; i++)
			records.addItem(new MarkRecord(classes[i], SeriesContext.load(new AnchorPoint(start + anchorOffsets[i]), reader)));
	}
}

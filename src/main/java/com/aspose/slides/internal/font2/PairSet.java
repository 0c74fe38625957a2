package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/**
 * One row of a class-based pair adjustment: the value record pairs for each second-glyph class.
 */
public class PairSet
{
	private final List<PairValueRecord> records;

	public PairSet(List<PairValueRecord> records)
	{
		this.records = records;
	}

	public final PairValueRecord[] getRecords()
	{
		return records.toArray(new PairValueRecord[0]);
	}
}

package com.aspose.slides.internal.font2;

/**
 * The adjustments of a glyph pair: for the first glyph and for the second (null when the value
 * format gives none).
 */
public class PairValueRecord
{
	private final ValueRecord valueRecord1;
	private final ValueRecord valueRecord2;

	public PairValueRecord(ValueRecord valueRecord1, ValueRecord valueRecord2)
	{
		this.valueRecord1 = valueRecord1;
		this.valueRecord2 = valueRecord2;
	}

	public final ValueRecord getValueRecord1()
	{
		return valueRecord1;
	}

	public final ValueRecord getValueRecord2()
	{
		return valueRecord2;
	}
}

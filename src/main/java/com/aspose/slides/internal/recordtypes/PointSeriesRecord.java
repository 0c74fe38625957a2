package com.aspose.slides.internal.recordtypes;

import com.aspose.slides.internal.emf2.EmfRecord;

/**
 * An EMF+ record drawing through a series of points: a 32-bit signed count followed
 * by the points.
 */
public class PointSeriesRecord extends PointArrayRecord
{
	private int count;

	/**
	 * Initializes a new instance from the header fields of baseRecord.
	 */
	public PointSeriesRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	/**
	 * The number of points as read; kept apart from the point array.
	 */
	public final int getCount()
	{
		return count;
	}

	public final void setCount(int value)
	{
		count = value;
	}

	@Override
	final Number countValue()
	{
		return count;
	}
}

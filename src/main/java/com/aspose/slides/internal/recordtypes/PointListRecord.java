package com.aspose.slides.internal.recordtypes;

import com.aspose.slides.internal.emf2.EmfRecord;

/**
 * An EMF+ record drawing connected lines through a list of points: a 32-bit unsigned count
 * followed by the points.
 */
public class PointListRecord extends PointArrayRecord
{
	private long count;

	/**
	 * Initializes a new instance from the header fields of baseRecord.
	 */
	public PointListRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	/**
	 * The number of points as read; kept apart from the point array.
	 */
	public final long getCount()
	{
		return count;
	}

	public final void setCount(long value)
	{
		count = value;
	}

	@Override
	final Number countValue()
	{
		return count;
	}
}

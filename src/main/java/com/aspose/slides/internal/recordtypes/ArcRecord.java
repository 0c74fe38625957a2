package com.aspose.slides.internal.recordtypes;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emfplus.RectData;

/**
 * An EMF+ record drawing an arc of the ellipse in a rectangle: the start and sweep angles in
 * degrees, then the rectangle, held as 16-bit values when the record is compressed.
 */
public class ArcRecord extends EmfRecord
{
	private float startAngle;
	private float sweepAngle;
	private RectData rectData;

	/**
	 * Initializes a new instance from the header fields of baseRecord.
	 */
	public ArcRecord(EmfRecord baseRecord)
	{
		super(baseRecord);
	}

	/**
	 * The compressed flag, 0x4000 of the record flags: the rectangle is held as 16-bit values.
	 */
	public final boolean isCompressed()
	{
		return isFlagSet(14);
	}

	public final float getStartAngle()
	{
		return startAngle;
	}

	public final void setStartAngle(float value)
	{
		startAngle = value;
	}

	public final float getSweepAngle()
	{
		return sweepAngle;
	}

	public final void setSweepAngle(float value)
	{
		sweepAngle = value;
	}

	public final RectData getRectData()
	{
		return rectData;
	}

	public final void setRectData(RectData value)
	{
		rectData = value;
	}
}

package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 61763: the time of a keyframe, as a share of the behavior duration in units of
 * 1/1000; -1 when the keyframe has no time.
 */
public class TimeValueNode extends RecordNode
{
	private int position = -1;

	public TimeValueNode()
	{
		super(61763, 0);
	}

	public final int getPosition()
	{
		return position;
	}

	public final void setTimeValue(long value)
	{
		position = (int)value;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		position = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(position);
	}

	@Override
	public int getSize()
	{
		return 4;
	}
}

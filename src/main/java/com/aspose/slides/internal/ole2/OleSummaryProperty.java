package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * OfficeArt drawing record (type 0xF008; its instance is the drawing id). Body of 8 bytes: the
 * number of shapes in the drawing, and the last shape id used in it.
 */
public class OleSummaryProperty extends Node2
{
	private long shapeCount;
	private long lastShapeId;

	public OleSummaryProperty()
	{
		getHeader().setType(61448);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		shapeCount = reader.readUInt32();
		lastShapeId = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(shapeCount & 0xffFFffFFL);
		writer.writeUInt32(lastShapeId & 0xffFFffFFL);
	}

	@Override
	public int getSize()
	{
		return 8;
	}

	/** The number of shapes in the drawing. */
	public final long getNextId()
	{
		return shapeCount;
	}

	public final void setNextId(long value)
	{
		shapeCount = value;
	}

	/** The last shape id used in the drawing. */
	public final long getLastDrawingId()
	{
		return lastShapeId;
	}

	public final void setLastDrawingId(long value)
	{
		lastShapeId = value;
	}
}

package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * One cluster of shape ids of the drawing group (8 bytes): the id of the drawing that owns the
 * cluster and the number of ids of the cluster used so far.
 */
public final class DrawingRecord
{
	private long drawingId;
	private long offset;

	public DrawingRecord(long drawingId, long offset)
	{
		this.drawingId = drawingId & 0xffFFffFFL;
		this.offset = offset & 0xffFFffFFL;
	}

	public final long getDrawingId()
	{
		return drawingId;
	}

	/** 0 frees the cluster: no drawing owns it. */
	public final void setDrawingId(long value)
	{
		drawingId = value & 0xffFFffFFL;
	}

	/** The number of shape ids of the cluster used so far. */
	public final long getOffset()
	{
		return offset;
	}

	public final void setOffset(long value)
	{
		offset = value & 0xffFFffFFL;
	}

	public static DrawingRecord read(BinaryReader reader)
	{
		long id = reader.readUInt32();
		return new DrawingRecord(id, reader.readUInt32());
	}

	public final void write(BinaryWriter writer)
	{
		writer.writeUInt32(drawingId);
		writer.writeUInt32(offset);
	}
}

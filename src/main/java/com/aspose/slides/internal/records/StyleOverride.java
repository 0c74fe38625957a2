package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 1055 (RoundTripShapeId12Atom), kept in the client data of a placeholder shape: the
 * id of the shape (4 bytes) whose placeholder the shape follows.
 */
public class StyleOverride extends RecordAtom
{
	private long sourceId;

	public StyleOverride()
	{
		super(null);
		getHeader().setType(1055);
	}

	public final long getSourceId()
	{
		return sourceId;
	}

	public final void setSourceId(long value)
	{
		sourceId = value & 0xffFFffFFL;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		sourceId = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(sourceId);
	}

	@Override
	public int getSize()
	{
		return 4;
	}
}

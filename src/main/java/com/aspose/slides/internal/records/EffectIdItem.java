/*
 * Holds one unsigned 32-bit id in a long, which is read and written as the whole 4-byte body of
 * the record.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 1055 (RoundTripShapeId12Atom): the identifier a shape keeps for the newer format,
 * 4 bytes.
 */
public class EffectIdItem extends RecordAtom
{
	private long id;

	public EffectIdItem()
	{
		super(null);
		getHeader().setType(1055);
	}

	public final long getId()
	{
		return id;
	}

	public final void setId(long value)
	{
		// Keeps only the low 32 bits so that the value always fits the 4 bytes written; for
		// example, -1 becomes 4294967295.
		id = value & 0xffFFffFFL;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		id = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(id);
	}

	@Override
	public int getSize()
	{
		return 4;
	}
}

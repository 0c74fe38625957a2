package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 1062 (RoundTripShapeCheckSumForCustomLayouts12Atom): the shape and text check sums
 * of a shape, 4 bytes each; a new record holds zeros.
 */
public class EffectMarker extends RecordAtom
{
	private long shapeCheckSum;
	private long textCheckSum;

	public EffectMarker()
	{
		super(null);
		getHeader().setType(1062);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		shapeCheckSum = reader.readUInt32();
		textCheckSum = reader.readUInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(shapeCheckSum);
		writer.writeUInt32(textCheckSum);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}

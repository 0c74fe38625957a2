package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.DrawingRecord;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 61446: the shape id bookkeeping of the document's drawings: the next free shape id,
 * the number of id clusters plus one, the number of shapes and of drawings saved, then one entry
 * per id cluster ({@link DrawingRecord}).
 */
public class DrawingGroupAtom extends RecordAtom
{
	private long nextShapeId;
	private long maxShapeId;
	private long recordCount;
	private final List<DrawingRecord> records = new List<DrawingRecord>();

	public DrawingGroupAtom()
	{
		super(null);
		getHeader().setType(61446);
	}

	/** The id clusters, one per drawing that owns shape ids. */
	public final List<DrawingRecord> getRecords()
	{
		return records;
	}

	/** The next free shape id. */
	public final long getNextShapeId()
	{
		return nextShapeId;
	}

	public final void setNextShapeId(long value)
	{
		nextShapeId = value & 0xffFFffFFL;
	}

	/** The number of shapes saved. */
	public final long getMaxShapeId()
	{
		return maxShapeId;
	}

	public final void setMaxShapeId(long value)
	{
		maxShapeId = value & 0xffFFffFFL;
	}

	/** The number of drawings saved. */
	public final long getRecordCount()
	{
		return recordCount;
	}

	public final void setRecordCount(long value)
	{
		recordCount = value & 0xffFFffFFL;
	}

	/** Sets the numbers of shapes and of drawings saved. */
	public final void setValues(long shapes, long drawings)
	{
		setMaxShapeId(shapes);
		setRecordCount(drawings);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		nextShapeId = reader.readUInt32();
		long clusters = reader.readUInt32();
		maxShapeId = reader.readUInt32();
		recordCount = reader.readUInt32();
		records.clear();
		for (long i = 1; i < clusters; i++)
		{
			records.addItem(DrawingRecord.read(reader));
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(nextShapeId);
		writer.writeUInt32(records.size() + 1);
		writer.writeUInt32(maxShapeId);
		writer.writeUInt32(recordCount);
		for (int i = 0; i < records.size(); i++)
		{
			records.get_Item(i).write(writer);
		}
	}

	@Override
	public int getSize()
	{
		return 16 + 8 * records.size();
	}
}

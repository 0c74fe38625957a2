package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 61458: a connector rule (24 bytes): the rule id, the shape at the start of the
 * connector, the shape at its end, the connector shape itself, and the connection sites used at
 * the start and at the end (-1 for none).
 */
public class ConnectorRuleRecord extends RecordAtom implements com.aspose.slides.internal.ole2.ConnectionData
{
	private long id;
	private long startShapeId;
	private long endShapeId;
	private long sourceId;
	private int startSiteIndex = -1;
	private int endSiteIndex = -1;

	public ConnectorRuleRecord()
	{
		super(null);
		getHeader().setVersion(1);
		getHeader().setType(61458);
	}

	public final long getId()
	{
		return id;
	}

	public final void setId(long value)
	{
		id = value & 0xffFFffFFL;
	}

	/** The id of the connector shape. */
	public final long getSourceId()
	{
		return sourceId;
	}

	public final void setSourceId(long value)
	{
		sourceId = value & 0xffFFffFFL;
	}

	public final long getStartShapeId()
	{
		return startShapeId;
	}

	public final void setStartShapeId(long value)
	{
		startShapeId = value & 0xffFFffFFL;
	}

	public final long getEndShapeId()
	{
		return endShapeId;
	}

	public final void setEndShapeId(long value)
	{
		endShapeId = value & 0xffFFffFFL;
	}

	public final int getStartSiteIndex()
	{
		return startSiteIndex;
	}

	public final void setStartSiteIndex(int value)
	{
		startSiteIndex = value;
	}

	public final int getEndSiteIndex()
	{
		return endSiteIndex;
	}

	public final void setEndSiteIndex(int value)
	{
		endSiteIndex = value;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		id = reader.readUInt32();
		startShapeId = reader.readUInt32();
		endShapeId = reader.readUInt32();
		sourceId = reader.readUInt32();
		startSiteIndex = reader.readInt32();
		endSiteIndex = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(id);
		writer.writeUInt32(startShapeId);
		writer.writeUInt32(endShapeId);
		writer.writeUInt32(sourceId);
		writer.writeInt32(startSiteIndex);
		writer.writeInt32(endSiteIndex);
	}

	@Override
	public int getSize()
	{
		return 24;
	}
}

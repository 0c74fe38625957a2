package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4035: the OLE object of an external object container. Body of 24 bytes: draw
 * aspect (4; 1 content, 4 icon), type (4; 0 embedded, 1 linked, 2 control), the external object
 * id the shapes refer to (4), sub type (4, the kind of server), the persist id of the object's
 * storage (4) and an unused field (4).
 */
public class ExOleObjAtom extends RecordAtom
{
	private int drawAspect = 1;
	private int type;
	private long objectId;
	private int subType;
	private long persistId;
	private int unused;

	public ExOleObjAtom()
	{
		super(null);
		getHeader().setVersion(1);
		getHeader().setType(4035);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		drawAspect = reader.readInt32();
		type = reader.readInt32();
		objectId = reader.readUInt32();
		subType = reader.readInt32();
		persistId = reader.readUInt32();
		unused = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt(drawAspect);
		writer.writeInt(type);
		writer.writeUInt32(objectId & 0xffFFffFFL);
		writer.writeInt(subType);
		writer.writeUInt32(persistId & 0xffFFffFFL);
		writer.writeInt(unused);
	}

	@Override
	public int getSize()
	{
		return 24;
	}

	public final int getDrawAspect()
	{
		return drawAspect;
	}

	public final void setDrawAspect(int value)
	{
		drawAspect = value;
	}

	public final void setType(int value)
	{
		type = value;
	}

	/** The external object id that the shapes' client data refer to. */
	public final long getObjectId()
	{
		return objectId;
	}

	public final void setObjectId(long value)
	{
		objectId = value & 0xffFFffFFL;
	}

	public final void setSubType(int value)
	{
		subType = value;
	}

	/** The persist id of the ExOleObjStg that holds the object's data. */
	public final long getPersistId()
	{
		return persistId;
	}

	/** The persist id of the ExOleObjStg that holds the object's data. */
	public final void setPersistId(long value)
	{
		persistId = value & 0xffFFffFFL;
	}
}

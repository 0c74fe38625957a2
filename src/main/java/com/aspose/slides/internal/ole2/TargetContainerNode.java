package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 11003: a shape-based animation target (20 bytes): the target kind (0 shape, 2 text
 * range, 3 audio, 4 video, 5 chart element, 6 background...), the reference kind (1 shape,
 * 2 sound, 3 OLE object), the referenced id and two values whose meaning depends on the kind
 * (a text range, or a chart build and level).
 */
public class TargetContainerNode extends AnimationNode
{
	private int targetType;
	private int refType;
	private long id;
	private int data1 = -1;
	private int data2 = -1;

	public TargetContainerNode()
	{
		this(1);
	}

	protected TargetContainerNode(int refType)
	{
		super(11003);
		this.refType = refType;
	}

	/** The class that reads a target of reference kind refType (-1 when not known yet). */
	static TargetContainerNode create(int refType)
	{
		switch (refType)
		{
			case 1:
				return new ShapeTargetNode();
			case 2:
				return new SoundTargetNode();
			case 3:
				return new SpTargetNode();
			default:
				return new TargetContainerNode(refType);
		}
	}

	public final int getTargetType()
	{
		return targetType;
	}

	public final void setTargetType(int value)
	{
		targetType = value;
	}

	public final int getRefType()
	{
		return refType;
	}

	/** The id of the shape, sound or OLE object. */
	public final long getShapeId()
	{
		return id;
	}

	public final void setShapeId(long value)
	{
		id = value & 0xffFFffFFL;
	}

	public final long getSoundId()
	{
		return id;
	}

	public final void setSoundId(long value)
	{
		id = value & 0xffFFffFFL;
	}

	public final int getRangeStart()
	{
		return data1;
	}

	public final void setRangeStart(int value)
	{
		data1 = value;
	}

	public final int getRangeEnd()
	{
		return data2;
	}

	public final void setRangeEnd(int value)
	{
		data2 = value;
	}

	/** For a chart element: the build step kind, stored where a text range keeps its start. */
	public final int getStateValue()
	{
		return data1;
	}

	/** For a chart element: the series or category index, stored where a range keeps its end. */
	public final int getLevel()
	{
		return data2;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		targetType = reader.readInt32();
		refType = reader.readInt32();
		id = reader.readUInt32();
		data1 = reader.readInt32();
		data2 = reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeInt32(targetType);
		writer.writeInt32(refType);
		writer.writeUInt32(id);
		writer.writeInt32(data1);
		writer.writeInt32(data2);
	}

	@Override
	public int getSize()
	{
		return 20;
	}
}

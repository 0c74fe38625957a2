package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * OfficeArt shape record (type 0xF00A, version 2): the shape id and the shape flags. The header's
 * instance holds the shape type. Body: unsigned 32-bit shape id, then a 32-bit flag word.
 */
public class ShapeTextInfo extends Node2
{
	private static final int F_GROUP = 0x1;
	private static final int F_CHILD = 0x2;
	private static final int F_PATRIARCH = 0x4;
	private static final int F_DELETED = 0x8;
	private static final int F_OLE_SHAPE = 0x10;
	private static final int F_HAVE_MASTER = 0x20;
	private static final int F_CONNECTOR = 0x100;
	private static final int F_HAVE_ANCHOR = 0x200;
	private static final int F_FLIP_H = 0x40;
	private static final int F_FLIP_V = 0x80;
	private static final int F_BACKGROUND = 0x400;
	private static final int F_HAS_SHAPE_TYPE = 0x800;

	private long shapeId;
	private int flags;

	public ShapeTextInfo()
	{
		getHeader().setType(61450);
		getHeader().setVersion(2);
	}

	/**
	 * The shape type, kept in the header's instance.
	 */
	public final int /*get*/getShapeType()
	{
		return getInstance();
	}

	public final int /*get*/getPresetType()
	{
		return getInstance();
	}

	public final int /*get*/getShapeTypeCode()
	{
		return getInstance();
	}

	public final void /*set*/setType(int value)
	{
		getHeader().setInstance(value);
	}

	/** The 32-bit flag word. */
	public final int /*get*/getFlags()
	{
		return flags;
	}

	/** fOleShape: the shape is an OLE object. */
	public final boolean /*get*/isOleShape()
	{
		return (flags & F_OLE_SHAPE) != 0;
	}

	public final long /*get*/getShapeId()
	{
		return shapeId;
	}

	public final long /*get*/getSpid()
	{
		return shapeId;
	}

	public final void /*set*/setShapeId(long value)
	{
		shapeId = value & 0xffFFffFFL;
	}

	public final void /*set*/setGroup(boolean value)
	{
		setFlag(F_GROUP, value);
	}

	public final boolean /*get*/isChild()
	{
		return (flags & F_CHILD) != 0;
	}

	public final void /*set*/setChild(boolean value)
	{
		setFlag(F_CHILD, value);
	}

	/**
	 * A shape inside a group is a child shape.
	 */
	public final void /*set*/setHasParent(boolean value)
	{
		setChild(value);
	}

	public final boolean /*get*/getFlipH()
	{
		return (flags & F_FLIP_H) != 0;
	}

	public final void /*set*/setFlipH(boolean value)
	{
		setFlag(F_FLIP_H, value);
	}

	public final boolean /*get*/getFlipV()
	{
		return (flags & F_FLIP_V) != 0;
	}

	public final void /*set*/setFlipV(boolean value)
	{
		setFlag(F_FLIP_V, value);
	}

	public final boolean /*get*/isBackground()
	{
		return (flags & F_BACKGROUND) != 0;
	}

	/** fBackground: the shape is the background shape of its drawing. */
	public final void /*set*/setBackground(boolean value)
	{
		setFlag(F_BACKGROUND, value);
	}

	/** fPatriarch: the shape is the topmost group of its drawing. */
	public final void /*set*/setPatriarch(boolean value)
	{
		setFlag(F_PATRIARCH, value);
	}

	/** fDeleted: the shape is deleted. */
	public final void /*set*/setDeleted(boolean value)
	{
		setFlag(F_DELETED, value);
	}

	/** fOleShape: the shape is an OLE object. */
	public final void /*set*/setOleShape(boolean value)
	{
		setFlag(F_OLE_SHAPE, value);
	}

	/** fHaveMaster: the shape inherits from a master shape (property 0x0301, hspMaster). */
	public final void /*set*/setOverridden(boolean value)
	{
		setFlag(F_HAVE_MASTER, value);
	}

	/** fConnector: the shape is a connector. */
	public final void /*set*/setConnector(boolean value)
	{
		setFlag(F_CONNECTOR, value);
	}

	/** fHaveAnchor: the shape has an anchor record. */
	public final void /*set*/setHaveAnchor(boolean value)
	{
		setFlag(F_HAVE_ANCHOR, value);
	}

	public final void /*set*/setHasShapeType(boolean value)
	{
		setFlag(F_HAS_SHAPE_TYPE, value);
	}

	/** fHaveSpt: the record gives the shape type, which then replaces the preset. */
	public final boolean /*get*/hasShapeType()
	{
		return (flags & F_HAS_SHAPE_TYPE) != 0;
	}

	public final void /*set*/setFlipHorizontal(boolean value)
	{
		setFlipH(value);
	}

	public final void /*set*/setHorizontalFlip(boolean value)
	{
		setFlipH(value);
	}

	public final boolean isFlippedHorizontally()
	{
		return getFlipH();
	}

	public final void /*set*/setFlipVertical(boolean value)
	{
		setFlipV(value);
	}

	public final void /*set*/setVerticalFlip(boolean value)
	{
		setFlipV(value);
	}

	public final boolean isFlippedVertically()
	{
		return getFlipV();
	}

	private void setFlag(int mask, boolean value)
	{
		if (value)
		{
			flags |= mask;
		}
		else
		{
			flags &= ~mask;
		}
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		shapeId = reader.readUInt32();
		flags = reader.readInt32();
		int rest = getHeader().getLength() - 8;
		if (rest > 0)
		{
			reader.readBytesUpTo(rest);
		}
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		writer.writeUInt32(shapeId);
		writer.writeInt(flags);
	}

	@Override
	public int getSize()
	{
		return 8;
	}
}

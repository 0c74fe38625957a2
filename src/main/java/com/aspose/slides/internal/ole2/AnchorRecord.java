package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A rectangle record: the client anchor of a shape (type 0xF010: top, left, right, bottom), or
 * its child anchor or group rectangle (other types: left, top, right, bottom). An 8-byte body holds
 * 16-bit values, a 16-byte body 32-bit values.
 */
public class AnchorRecord extends RecordAtom
{
	private static final int CLIENT_ANCHOR = 0xF010;

	private int left;
	private int top;
	private int right;
	private int bottom;
	private boolean small;

	public AnchorRecord()
	{
		super(null);
	}

	protected AnchorRecord(int recordType, boolean small)
	{
		super(null);
		getHeader().setType(recordType);
		this.small = small;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		small = getHeader().getLength() == 8;
		int first = readValue(reader);
		int second = readValue(reader);
		right = readValue(reader);
		bottom = readValue(reader);
		if (getRecordType() == CLIENT_ANCHOR)
		{
			top = first;
			left = second;
		}
		else
		{
			left = first;
			top = second;
		}
	}

	private int readValue(BinaryReader reader)
	{
		return small ? reader.readShort() : reader.readInt32();
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		boolean client = getRecordType() == CLIENT_ANCHOR;
		writeValue(writer, client ? top : left);
		writeValue(writer, client ? left : top);
		writeValue(writer, right);
		writeValue(writer, bottom);
	}

	private void writeValue(BinaryWriter writer, int value)
	{
		if (small)
		{
			writer.writeShort((short)value);
		}
		else
		{
			writer.writeInt(value);
		}
	}

	@Override
	public int getSize()
	{
		return small ? 8 : 16;
	}

	public final int getX()
	{
		return left;
	}

	public final int getY()
	{
		return top;
	}

	public final int getWidth()
	{
		return right - left;
	}

	public final int getHeight()
	{
		return bottom - top;
	}

	/** The child anchor (type 0xF00F, in EMU) of the shape container shape, or null. */
	public static AnchorRecord childAnchorOf(OleDirectoryEntry shape)
	{
		Node2 entry = shape.findEntry(0xF00F);
		return entry instanceof AnchorRecord ? (AnchorRecord)entry : null;
	}

	/** The client anchor (type 0xF010, in master units) of the shape container shape, or null. */
	public static AnchorRecord clientAnchorOf(OleDirectoryEntry shape)
	{
		Node2 entry = shape.findEntry(CLIENT_ANCHOR);
		return entry instanceof AnchorRecord ? (AnchorRecord)entry : null;
	}

	public final void setLeft(int value)
	{
		left = value;
	}

	public final void setTop(int value)
	{
		top = value;
	}

	public final void setRight(int value)
	{
		right = value;
	}

	public final void setBottom(int value)
	{
		bottom = value;
	}

	/** Sets the edges from a rectangle given by its location and size. */
	public final void setRectangle(IntRectangle rect)
	{
		left = rect.getX();
		top = rect.getY();
		right = rect.getX() + rect.getWidth();
		bottom = rect.getY() + rect.getHeight();
	}

	public final void setRect(IntRectangle rect)
	{
		setRectangle(rect);
	}

	/** Sets the right edge from the left one; set the left edge first. */
	public final void setWidth(int value)
	{
		right = left + value;
	}

	/** Sets the bottom edge from the top one; set the top edge first. */
	public final void setHeight(int value)
	{
		bottom = top + value;
	}
}

package com.aspose.slides.internal.pptbinary;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.ole2.RecordAtom;

/**
 * Record type 1045: the layout of the normal view (20 bytes): the restored sizes of the left and
 * top parts (ratios), the states of the vertical and horizontal splitter bars, whether a single
 * view is preferred, and flags (1 the outline icons are hidden, 2 the vertical splitter snaps).
 */
public class NormalViewSetInfo extends RecordAtom
{
	private final Ratio restoredLeft = new Ratio();
	private final Ratio restoredTop = new Ratio();
	private byte vertBarState;
	private byte horzBarState;
	private boolean preferSingleView;
	private int flags;

	public NormalViewSetInfo()
	{
		super(null);
		getHeader().setType(1045);
	}

	public final Ratio getRestoredLeft()
	{
		return restoredLeft;
	}

	public final Ratio getRestoredTop()
	{
		return restoredTop;
	}

	public final byte getVertBarState()
	{
		return vertBarState;
	}

	public final void setVertBarState(int value)
	{
		vertBarState = (byte)value;
	}

	public final byte getHorzBarState()
	{
		return horzBarState;
	}

	public final void setHorzBarState(int value)
	{
		horzBarState = (byte)value;
	}

	public final boolean isPreferSingleView()
	{
		return preferSingleView;
	}

	public final void setPreferSingleView(boolean value)
	{
		preferSingleView = value;
	}

	public final boolean isOutlineIconsHidden()
	{
		return (flags & 1) != 0;
	}

	public final void setOutlineIconsHidden(boolean value)
	{
		flags = value ? flags | 1 : flags & ~1;
	}

	public final boolean isSnapVertSplitter()
	{
		return (flags & 2) != 0;
	}

	public final void setSnapVertSplitter(boolean value)
	{
		flags = value ? flags | 2 : flags & ~2;
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		restoredLeft.read(reader);
		restoredTop.read(reader);
		vertBarState = reader.readByte();
		horzBarState = reader.readByte();
		preferSingleView = reader.readByte() != 0;
		flags = reader.readByte() & 0xff;
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		restoredLeft.write(writer);
		restoredTop.write(writer);
		writer.writeByte(vertBarState);
		writer.writeByte(horzBarState);
		writer.writeByte((byte)(preferSingleView ? 1 : 0));
		writer.writeByte((byte)flags);
	}

	@Override
	public int getSize()
	{
		return 20;
	}
}

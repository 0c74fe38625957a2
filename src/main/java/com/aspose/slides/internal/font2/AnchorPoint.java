package com.aspose.slides.internal.font2;

/**
 * A GPOS anchor table: the attachment point of a glyph in font units (format 1), with a contour
 * point (format 2) or with device tables that adjust it per size (format 3).
 */
public class AnchorPoint extends SeriesContext
{
	private int anchorFormat;
	private int xCoordinate;
	private int yCoordinate;
	private int anchorPointIndex;
	private DeviceTable xDevice;
	private DeviceTable yDevice;

	public AnchorPoint(long offset)
	{
		super(offset);
	}

	public final int getAnchorFormat()
	{
		return anchorFormat;
	}

	public final int getXCoordinate()
	{
		return xCoordinate;
	}

	public final int getYCoordinate()
	{
		return yCoordinate;
	}

	/** The contour point of a format 2 anchor. */
	public final int getAnchorPointIndex()
	{
		return anchorPointIndex;
	}

	/** The device table of a format 3 anchor (the x table, else the y table); null when it has none. */
	public final DeviceTable getDeviceTables()
	{
		return xDevice != null ? xDevice : yDevice;
	}

	@Override
	public void read(BinaryReader reader)
	{
		long start = offset & 0xFFFFFFFFL;
		reader.seek(start);
		anchorFormat = reader.readUInt16() & 0xFFFF;
		xCoordinate = reader.readInt16();
		yCoordinate = reader.readInt16();
		if (anchorFormat == 2)
		{
			anchorPointIndex = reader.readUInt16() & 0xFFFF;
		}
		else if (anchorFormat == 3)
		{
			int xDeviceOffset = reader.readUInt16() & 0xFFFF;
			int yDeviceOffset = reader.readUInt16() & 0xFFFF;
			if (xDeviceOffset != 0)
				xDevice = SeriesContext.load(new DeviceTable(start + xDeviceOffset), reader);
			if (yDeviceOffset != 0)
				yDevice = SeriesContext.load(new DeviceTable(start + yDeviceOffset), reader);
		}
	}
}

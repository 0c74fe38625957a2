package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentException;

public class ValueRecord extends SeriesContext
{
	// Device table for the horizontal placement, read when bit 0x0010 is set.
	private DeviceTable xPlaDevice;
    // Device table for the vertical placement, read when bit 0x0020 is set.
    private DeviceTable yPlaDevice;
    // Device table for the horizontal advance, read when bit 0x0040 is set.
    private DeviceTable xAdvDevice;
    // Device table for the vertical advance, read when bit 0x0080 is set.
    private DeviceTable yAdvDevice;
	// Bitfield that defines which fields of the Value Record are present.
	private int valueFormat;
	// Base offset the device table offsets are relative to.
	private long tableOffset;
	// Whether the reader position is restored after the device tables are read.
	private boolean hasExtended;
    // Read when bit 0x0001 is set.
    private int xPlacement;
    // Read when bit 0x0002 is set.
    private int yPlacement;
    // Read when bit 0x0004 is set.
    private int xAdvance;
    // Read when bit 0x0008 is set.
    private int yAdvance;
	
	public final int getXPlacement()
	{
		return xPlacement;
	}
	
	public final int getYPlacement()
	{
		return yPlacement;
	}
	
	public final int getXAdvance()
	{
		return xAdvance;
	}
	
	public final int getYAdvance()
	{
		return yAdvance;
	}
	
	public final DeviceTable getXPlaDevice()
	{
		return xPlaDevice;
	}
	
	public final DeviceTable getYPlaDevice()
	{
		return yPlaDevice;
	}

	public final DeviceTable getXAdvDevice()
	{
		return xAdvDevice;
	}

	public final DeviceTable getYAdvDevice()
	{
		return yAdvDevice;
	}
	
	public final int getValueFormat()
	{
		return valueFormat;
	}
	
	public ValueRecord(int valueFormat, long offset, long tableOffset, boolean hasExtended)
	{
		super(offset);
		// Only the low 16 bits count. A format with none of them set would describe an empty
		// record, so it is rejected here rather than read as nothing.
		if ((valueFormat & 0xFFFF) == 0)
			throw new ArgumentException("ValueFormat passed for ValueRecord table must not be 0");
		
		this.valueFormat = valueFormat;
		this.tableOffset = tableOffset;
		this.hasExtended = hasExtended;
	}

	@Override
	public void read(BinaryReader reader)
	{
		// The offset is taken as unsigned 32-bit. The seek is skipped when the reader is already
		// there.
		if (reader.getPosition() != (offset & 0xFFFFFFFFL))
			reader.seek(offset & 0xFFFFFFFFL);

		// Each set bit takes the next 16 bits, so fields must be read in ascending bit order,
		// 0x0001 up to 0x0080. Reordering these checks shifts every later field.
		if (((valueFormat & 0xFFFF) & 0x001) != 0)
			xPlacement = reader.readUInt16();
		
		if (((valueFormat & 0xFFFF) & 0x002) != 0)
			yPlacement = reader.readUInt16();
		
		if (((valueFormat & 0xFFFF) & 0x004) != 0)
			xAdvance = reader.readUInt16();
		
		if (((valueFormat & 0xFFFF) & 0x008) != 0)
			yAdvance = reader.readUInt16();
		
		int xPlaDeviceOffset = 0;
		int yPlaDeviceOffset = 0;
		int xAdvDeviceOffset = 0;
		int yAdvDeviceOffset = 0;

		// Device offsets follow the four value fields. An offset of 0 means no device table, and
		// that field stays null.
		if (((valueFormat & 0xFFFF) & 0x0010) != 0)
			xPlaDeviceOffset = reader.readUInt16() & 0xFFFF;
		
		if (((valueFormat & 0xFFFF) & 0x0020) != 0)
			yPlaDeviceOffset = reader.readUInt16() & 0xFFFF;

		if (((valueFormat & 0xFFFF) & 0x0040) != 0)
			xAdvDeviceOffset = reader.readUInt16() & 0xFFFF;

		if (((valueFormat & 0xFFFF) & 0x0080) != 0)
			yAdvDeviceOffset = reader.readUInt16() & 0xFFFF;

		// Saved after the last fixed field, because reading the device tables moves the reader
		// elsewhere. A saved value of 0 is treated as nothing saved.
		long savedPosition = (hasExtended) ? reader.getPosition() : 0;

		// Device offsets are relative to tableOffset, not to this record's own offset.
		if (xPlaDeviceOffset != 0)
			xPlaDevice = SeriesContext.readBlock(new DeviceTable(this.tableOffset + xPlaDeviceOffset), reader);

		if (yPlaDeviceOffset != 0)
			yPlaDevice = SeriesContext.readBlock(new DeviceTable(this.tableOffset + yPlaDeviceOffset), reader);

		if (xAdvDeviceOffset != 0)
			xAdvDevice = SeriesContext.readBlock(new DeviceTable(this.tableOffset + xAdvDeviceOffset), reader);

		if (yAdvDeviceOffset != 0)
			yAdvDevice = SeriesContext.readBlock(new DeviceTable(this.tableOffset + yAdvDeviceOffset), reader);

		if (savedPosition != 0)
			reader.seek(savedPosition);
	}
}

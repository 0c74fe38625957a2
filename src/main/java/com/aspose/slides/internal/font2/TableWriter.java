package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Holds one table's bytes. The header length is fixed from the array given to the constructor.
 */
class TableWriter
{
	public TableWriter(String tag, byte[] data)
	{
		this.header.tag = tag;
		// The length is stored as unsigned 32-bit from data.length.
		this.header.length = TypeCasts.toUInt32(data.length, 9);
		this.data = data;
		writer = new FontDataWriter(this.data);
	}

	public TableRecord header = new TableRecord();

	// The raw bytes of this table.
	public byte[] data;

	// Write a long field at the given position.
    protected final void writeLong(int pos, long t)
    {
        // Every write sets the position first, so the writes may come in any order.
        writer.setPosition(pos);
        writer.writeInt64(t);
    }

    // Write a short field at the given position.
    protected final void writeShort(int pos, short t)
    {
        writer.setPosition(pos);
        writer.writeInt16(t);
    }

    // Write an int field at the given position.
    protected final void writeInt(int pos, int t)
    {
        // Only two bytes are written, through writeUInt16, even though the parameter is an int.
        writer.setPosition(pos);
        writer.writeUInt16(t);
    }

	private FontDataWriter writer;
}

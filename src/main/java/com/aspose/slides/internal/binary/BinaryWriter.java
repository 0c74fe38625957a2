/*
 * Writes to a byte stream through the wrapped io2 BinaryWriter, reversing each multi-byte integer
 * with Endian before handing it on, the mirror of BinaryReader.
 */
package com.aspose.slides.internal.binary;

public  class BinaryWriter
{
	private final com.aspose.slides.internal.io2.BinaryWriter writer;

	public BinaryWriter(com.aspose.slides.internal.io2.ByteStream stream)
	{
		writer = new com.aspose.slides.internal.io2.BinaryWriter(stream);
	}

	public final com.aspose.slides.internal.io2.ByteStream getBaseStream()
	{
		return writer.getBaseStream();
	}

	public final void writeInt32(int value)
	{
		writer.writeInt(Endian.swapInt32(value));
	}

	public final void writeInt64(long value)
	{
		writer.writeInt((int)Endian.swapInt64(value));
	}

	public final void writeInt16(int value)
	{
		writer.writeShort(Endian.swapInt16((short)value));
	}

	public final void writeByte(byte value)
	{
		writer.writeByte(value);
	}

	public final void writeBytes(byte[] value, int offset, int count)
	{
		this.writer.write(value, offset, count);
	}
}

/*
 * Reads from a byte stream through the wrapped io2 BinaryReader and reverses the bytes of each
 * multi-byte integer it returns using Endian. Single bytes and byte arrays pass through unchanged.
 * Every read advances the same underlying stream that getBaseStream exposes.
 */
package com.aspose.slides.internal.binary;

public  class BinaryReader
{

	private com.aspose.slides.internal.io2.BinaryReader reader;

	private BinaryReader()
	{
	}

	public BinaryReader(com.aspose.slides.internal.io2.ByteStream stream)
	{
		reader = new com.aspose.slides.internal.io2.BinaryReader(stream);
	}

	public final com.aspose.slides.internal.io2.ByteStream getBaseStream()
	{
		return reader.getBaseStream();
	}

	public final int readInt32()
	{
		return Endian.swapInt32(reader.readInt32());
	}

	public final long readInt64()
	{
		return Endian.swapInt64(reader.readUInt32());
	}

	/**
	 * A big-endian unsigned 32-bit value.
	 */
	public final long readUInt32()
	{
		return Endian.swapInt32(reader.readInt32()) & 0xFFFFFFFFL;
	}

	public final short readInt16()
	{
		return Endian.swapInt16(reader.readShort());
	}

	public final int readUInt16()
	{
		return Endian.swapUInt16(reader.readUInt16());
	}

	public final byte readByte()
	{
		return reader.readByte();
	}

	public final byte[] readBytes(int count)
	{
		return reader.readBytesUpTo(count);
	}

	public final char[] readChars(int count)
	{
		char[] chars = new char[count];
		int i;
		for (i = 0; i < chars.length; i++)
		{
			// Masking with 0xFF keeps each byte in 0..255, so byte 0xE9 becomes char U+00E9
			// instead of a sign-extended value.
			chars[i] = (char)(reader.readByte() & 0xFF);
		}
		return chars;
	}
}

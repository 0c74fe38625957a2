/*
 * Reads big-endian ICC values from a ByteStream through a BinaryReader, swapping the byte order of
 * each multi-byte integer and turning raw integers into scaled floats. The constructor rewinds the
 * stream to position 0, so positions passed to setPosition2 are absolute within the profile.
 * getPosition and setPosition2 let callers jump to tag data and back.
 */
package com.aspose.slides.internal.color2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.SystemArray2;

//Wraps a BinaryReader over a ByteStream.
//It provides some methods not available there (for instance, big-endian unsigned integers).
//
public class IccDataReader
{

	private BinaryReader reader;

	public IccDataReader(ByteStream stream)
	{
		stream.setPosition(0);
		this.reader = new BinaryReader(stream);
	}

	public byte readByte()
	{
		return this.reader.readByte();
	}

	public int readUInt16()
	{
		return IccDataReader.swapUInt16(this.reader.readUInt16());
	}

	public long readUInt32()
	{
		return IccDataReader.swapUInt32(this.reader.readUInt32());
	}

	public long readUInt32Raw()
	{
		return IccDataReader.swapS15(this.reader.readUInt64());
	}

	public byte[] readBytes(int count)
	{
		return this.reader.readBytesUpTo(count);
	}

	/**
	 * Each byte maps to 0..1 by dividing by 255, so 128 becomes about 0.502.
	 */
	public float[] readUnitBytes(int count)
	{
		float[] values = new float[count];
		for (int i = 0; i < count; ++i)
		{
			values[i] = TypeCasts.toFloat(this.readByte(), 6) / 255.0f;
		}

		return values;
	}

	/**
	 * Each 16-bit value is divided by 65535, so 0xFFFF gives 1.0 and 0x8000 about 0.50001.
	 */
	public float[] readUInt16Floats(int count)
	{
		float[] values = new float[count];
		for (int i = 0; i < count; ++i)
		{
			values[i] = TypeCasts.toFloat(this.readUInt16(), 8) / 65535.0f;
		}

		return values;
	}

	/**
	 * Each 32-bit word is reinterpreted as a signed int and divided by 65536, the s15.16 scale:
	 * 0x00010000 gives 1.0 and 0xFFFF0000 gives -1.0.
	 */
	public float[] readS15Floats(int count)
	{
		float[] values = new float[count];
		for (int i = 0; i < count; ++i)
		{
			values[i] = TypeCasts.toInt32(this.readUInt32(), 10) / 65536.0f;
		}

		return values;
	}

	public long[] readUInt32Array(int count)
	{
		long[] values = new long[count];
		for (int i = 0; i < count; ++i)
		{
			values[i] = this.readUInt32();
		}

		return values;
	}

	/**
	 * Rebuilds the value with its two bytes in the opposite order from the layout BitConverter
	 * produces.
	 */
	private static int swapUInt16(int x)
	{
		byte[] bytes = BitConverter.getBytesUInt16(x);
		return TypeCasts.toUInt16(TypeCasts.toInt32(bytes[0], 6) << 8 | TypeCasts.toInt32(bytes[1], 6), 9);
	}

	/**
	 * Reverses the four bytes from BitConverter and reads them back, swapping the byte order of
	 * the value.
	 */
	private static long swapUInt32(long x)
	{
		byte[] bytes = BitConverter.getBytesUInt32(x);
		SystemArray2.reverse(SystemArray2.wrap(bytes));
		return BitConverter.readUInt32(bytes, 0);
	}

	/**
	 * Swaps the byte order of all eight bytes in the same way as swapUInt32.
	 */
	private static long swapS15(long x)
	{
		byte[] bytes = BitConverter.getBytesInt64Alt(x);
		SystemArray2.reverse(SystemArray2.wrap(bytes));
		return BitConverter.readInt64(bytes, 0);
	}

	public long getPosition()
	{
		return this.reader.getBaseStream().getPosition();
	}

	public void setPosition2(long value)
	{
		this.reader.getBaseStream().setPosition(value);
	}
}

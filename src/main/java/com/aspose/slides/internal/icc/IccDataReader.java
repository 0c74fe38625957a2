/*
 * Reads primitive values and arrays from a byte stream, first rewinding it to the start. The
 * multi-byte integer reads reverse the byte order of what the underlying BinaryReader returns. The
 * array helpers build on the single-value reads and return either normalized floats or fixed-point
 * values. The position getter and setter act directly on the base stream, so callers can jump
 * between offsets and continue reading from there.
 */
package com.aspose.slides.internal.icc;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.SystemArray2;

/**
 Reader for profile data
*/
public class IccDataReader
{
	private BinaryReader reader;

	/**
	 Create a new profile reader
	 
	 @param data The stream to read from
	*/
	public IccDataReader(ByteStream data)
	{
		// Rewinds the stream so reading starts at offset zero, whatever position the caller left
		// it at.
		data.setPosition(0);
		reader = new com.aspose.slides.internal.io2.BinaryReader(data);
	}

	public final byte readByte()
	{
		return reader.readByte();
	}

	public final int readUInt16()
	{
		return swapUInt16(reader.readUInt16());
	}

	public final long readUInt32()
	{
		return swapUInt32(reader.readUInt32());
	}

	public final long readUInt32BigEndian()
	{
		return swapUInt64(reader.readUInt64());
	}

	public final byte[] readBytes(int count)
	{
		return reader.readBytesUpTo(count);
	}

	public final float[] readNormalizedBytes(int count)
	{
		float[] bytes = new float[count];

		for (int i = 0; i < count; i++)
		{
			// Masking turns the signed Java byte into 0..255, so 255 gives 1.0 and 128 gives about
			// 0.502.
			bytes[i] = (readByte() & 0xFF) / 255f;
		}

		return bytes;
	}

	public final float[] readNormalizedUInt16s(int count)
	{
		float[] uint16s = new float[count];

		for (int i = 0; i < count; i++)
		{
			// Each value is divided by the largest unsigned 16-bit value, so 65535 maps to 1.0 and
			// 0 maps to 0.0.
			uint16s[i] = (readUInt16() & 0xFFFF) / 65535f;
		}

		return uint16s;
	}

	public final float[] readFixed16Array(int count)
	{
		float[] fixed16Array = new float[count];

		for (int i = 0; i < count; i++)
		{
			// Casting to int reads the 32 bits as signed, and dividing by 65536 splits them into
			// 16 integer and 16 fraction bits: 0x00018000 gives 1.5 and 0xFFFF0000 gives -1.0.
			fixed16Array[i] = ((int)(readUInt32()))/ 65536.0f;
		}

		return fixed16Array;
	}

	public final long[] readUInt32Array(int count)
	{
		long[] uint32Array = new long[count];

		for (int i = 0; i < count; i++)
		{
			uint32Array[i] = readUInt32();
		}

		return uint32Array;
	}

	private static int swapUInt16(int val)
	{
		byte[] data = BitConverter.getBytesUInt16(val);
		// Combine the two bytes in reverse order
		return ((data[0] & 0xFF) << 8 | data[1] & 0xFF) & 0xFFFF;
	}

	private static long swapUInt32(long val)
	{
		// The value's bytes are reversed and read back, so 0x11223344 becomes 0x44332211.
		byte[] data = BitConverter.getBytesUInt32(val);
		SystemArray2.reverse(SystemArray2.wrap(data));
		return BitConverter.readUInt32(data, 0);
	}

	private static long swapUInt64(long val)
	{
		byte[] data = BitConverter.getBytesInt64Alt(val);
		SystemArray2.reverse(SystemArray2.wrap(data));
		return BitConverter.readInt64(data, 0);
	}
	
	public final long getPosition()
	{
		return reader.getBaseStream().getPosition();
	}
	
	public final void setPosition(long value)
	{ 
		reader.getBaseStream().setPosition(value);
	}
}

/*
 * Reads and writes little-endian integers of 2, 4 and 8 bytes in byte arrays and ByteStreams, and
 * converts between doubles and 16.16 fixed-point values. Every typed read and write goes through
 * readLittleEndian or writeLittleEndian, and the "First" variants fix the offset at 0.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public class ByteConverter
	{
		public static short readShort(byte[] buf, int offset)
		{
			return (short)readLittleEndian(buf, offset, 2);
		}

		public static int readUShort(byte[] buf, int offset)
		{
			short t = (short)readLittleEndian(buf, offset, 2);
			// The signed 16-bit value is widened back to unsigned by adding 0x10000 when negative,
			// so bytes FF FF give -1 and then 65535.
			return t >= 0 ? t : 0x00010000 + t;
		}

		public static short readFirstShort(byte[] buf)
		{
			return readShort(buf, 0);
		}

		public static int readInt(byte[] buf, int offset)
		{
			// The narrowing cast makes the top bit a sign bit, so bytes FF FF FF FF give -1 here
			// but 4294967295 from readUInt.
			return (int)readLittleEndian(buf, offset, 4);
		}

		public static int readFirstInt(byte[] buf)
		{
			return readInt(buf, 0);
		}

		public static long readUInt(byte[] buf, int offset)
		{
			return readLittleEndian(buf, offset, 4);
		}

		public static long readFirstUInt(byte[] buf)
		{
			return readUInt(buf, 0);
		}

		public static long readLong(byte[] buf, int offset)
		{
			return readLittleEndian(buf, offset, 8);
		}

		public static long readFirstLong(byte[] buf)
		{
			return readLong(buf, 0);
		}

		public static void writeShort(byte[] buf, int offset, short value)
		{
			writeLittleEndian(buf, offset, (long)value, 2);
		}

		public static void writeUShort(byte[] buf, int offset, int value)
		{
			writeLittleEndian(buf, offset, value, 2);
		}

		public static void writeFirstShort(byte[] buf, short value)
		{
			writeShort(buf, 0, value);
		}

		public static void writeInt(byte[] buf, int offset, int value)
		{
			writeLittleEndian(buf, offset, value, 4);
		}

		public static void writeFirstInt(byte[] buf, int value)
		{
			writeInt(buf, 0, value);
		}

		public static void writeUInt(byte[] buf, int offset, long value)
		{
			writeLittleEndian(buf, offset, value, 4);
		}

		public static void writeLong(byte[] buf, int offset, long value)
		{
			writeLittleEndian(buf, offset, value, 8);
		}

		public static void writeFirstLong(byte[] buf, long value)
		{
			writeLong(buf, 0, value);
		}

		public static short readShortFrom(ByteStream stream)
		{
			return com.aspose.slides.ms.System.ByteBoxing.toInt16(Short.valueOf(readFirstShort(readBytesFrom(stream, 2))));
		}

		public static int readIntFrom(ByteStream stream)
		{
			return readFirstInt(readBytesFrom(stream, 4));
		}

		static void writeIntTo(ByteStream stream, int value)
		{
			byte[] buf = new byte[4];
			writeInt(buf, 0, value);
			stream.write(buf, 0, buf.length);
		}

		public static byte[] readBytesFrom(ByteStream stream, int count)
		{
			byte[] buf = new byte[count];
			// A read result of -1 returns the buffer still all zeros instead of failing, while any
			// other count short of the request throws BufferUnderrunException.
			int t = stream.read(buf, 0, buf.length);
			if (t == -1)
			{
				SystemArray2.clearRange(SystemArray2.wrap(buf), 0, count);
			}
			else if (t != count)
			{
				throw new BufferUnderrunException();
			}
			return buf;
		}

		private static long readLittleEndian(byte[] buf, int offset, int length)
		{
			long result = 0;

			// Walks from the highest byte down to offset, shifting left 8 each step, so
			// buf[offset] ends up as the lowest byte; bytes 34 12 give 0x1234.
			for (int i = offset + length - 1; i >= offset; i--)
			{
				result = (result << 8) | ((byte)(0xFF & buf[i]) & 0xFF);
			}

			return result;
		}

		private static void writeLittleEndian(byte[] buf, int offset, long value, int length)
		{
			int end = offset + length;
			long val = value;
			// Stores the lowest byte first and shifts right 8 per byte; bits above length bytes
			// are dropped, so 0x12345 written with length 2 gives 45 23.
			for (int i = offset; i < end; i++, val >>= 8)
			{
				buf[i] = (byte)val;
			}
		}

		public static byte[] copyBytes(byte[] buf, int offset, int length)
		{
			byte[] result = new byte[length];
			System.arraycopy(buf, offset, result, 0, length);
			return result;
		}

		/** 
		 Converts a 16.16 fixed-point value to double.
		*/
		public static double fixedToDouble(long fixedNumber)
		{
			// The low 16 bits divided by 65536 form the fraction and the next 16 bits form the
			// integer part.
			double r1 = (((double)(((fixedNumber & 0xFFFFFFFFL) & 0xFFFF) & 0xFFFFFFFFL)) / ((double)65536));
			int r2 = (int)(((fixedNumber & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xFFFF);

			// A set top bit makes the integer part negative; 0xFFFF8000 gives 0xFFFF - 0x10000 =
			// -1, plus 0.5, which is -0.5.
			if ((((r2 & 0xFFFF) & 0x8000) != 0))
			{
				return (double)((r2 & 0xFFFF) - 0x10000) + r1;
			}

			return (double)(r2 & 0xFFFF) + r1;
		}

		/** 
		 Converts a double to a 16.16 fixed-point value.
		*/
		public static long doubleToFixed(double doubleNumber)
		{
			double r1 = SystemMath.floor(doubleNumber);
			long r2;

			// For -0.5, floor is -1, so the high half is 0x10000 - 1 = 0xFFFF and the fraction is
			// (1 - 0.5 + (1 - 1)) * 65536 = 0x8000, giving 0xFFFF8000, which fixedToDouble maps
			// back to -0.5.
			if ((doubleNumber < (double)0))
			{
				r2 = ((0x00010000 + TypeCasts.toInt16(r1, 14) & 0xFFFFFFFFL) << 16 & 0xFFFFFFFFL
					| TypeCasts.toUInt32((((double)1) - SystemMath.abs(doubleNumber) + (SystemMath.abs(r1) - 1.0)) * 65536.0, 14) & 0xFFFFFFFFL & 0xFFFFL) & 0xFFFFFFFFL;
			}
			else
			{
				// The integer part goes in the high 16 bits and the fraction times 65536 in the
				// low 16; 1.25 becomes 0x00014000.
				r2 = ((TypeCasts.toUInt32(r1, 14) & 0xFFFFFFFFL) << 16 & 0xFFFFFFFFL
					| TypeCasts.toUInt32((doubleNumber - r1) * 65536.0, 14) & 0xFFFFFFFFL & 0xFFFFL) & 0xFFFFFFFFL;
			}

			return r2;
		}

		static class BufferUnderrunException extends com.aspose.slides.exceptions.Exception
		{
			public BufferUnderrunException()
			{
				super("buffer underrun");
			}
		}
	}

/*
 * Static helpers for binary work: packing integers into arrays, rounding and stream alignment,
 * copying whole streams or files into byte arrays, string checks and hex formatting, and unboxing
 * generic lists into primitive arrays. The only fields are constant character tables and an empty
 * byte array. peekBytes restores the stream position it read from, while copyStream and
 * readAllBytes leave the source wherever reading stopped.
 */
package com.aspose.slides.internal.binary;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.FileStream;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

public  class StreamUtils
{

	private static final char[] SEMICOLON = new char[]{';'};

	private static final char[] COMMA = new char[]{','};

	private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	public static final byte[] EMPTY_BYTES = {};


	/**
	 * Stores the least significant byte first, so 0x11223344 becomes 44 33 22 11. The caller must
	 * leave four bytes of room from position.
	 */
	public static void writeInt32LittleEndian(int value, byte[] buffer, int position)
	{
		for (int c = 0; c < 4; c++)
		{
			buffer[position + c] = (byte)value;
			value >>= 8;
		}
	}

	/**
	 * Checks the <code>long</code> value is odd.
	 * @param value value to check.
	 * @return true if argument is odd number.
	 */
	public static boolean isOdd(long value)
	{
		return (value & 1) != 0;
	}

	/**
	 * Divides given value by a divisor.
	 * Rounds the result up to the nearest integral value.
	 * @param value Dividend.
	 * @param divisor Divisor.
	 * @return Rounded up integral value.
	 */
	public static int divideRoundUp(long value, int divisor)
	{
		// Integer division truncates and any remainder adds one, so 10 / 3 gives 3 + 1 = 4. A zero
		// divisor throws ArithmeticException.
		long nv = value / divisor;
		if (value % divisor != 0)
		{
			nv++;
		}

		return (int)nv;
	}

	/**
	 * Rounds given <code>value</code> up to the <code>multiple</code>.
	 * Example: 10, 3 => 12.
	 * @param value Value to round.
	 * @param multiple Multiple.
	 * @return Rounded value.
	 */
	public static int roundUpToMultiple(long value, int multiple)
	{
		return divideRoundUp(value, multiple) * multiple;
	}

	/**
	 * Moves current position of the stream aligned to the <code>alignment</code>.
	 * Stream length is expanded if needed.
	 * @param stream Aligned stream.
	 * @param alignment Alignment value e.g. 4 for 32-bit alignment.
	 */
	public static void alignPosition(ByteStream stream, int alignment)
	{
		// Position 10 with alignment 4 rounds to 12. The length grows first, so the new position
		// never lies past the end.
		int aligned = roundUpToMultiple(stream.getPosition(), alignment);
		if (stream.getLength() < aligned)
		{
			stream.setLength(aligned);
		}
		stream.setPosition(aligned);
	}

	public static byte[] peekBytes(ByteStream input, long count)
	{
		// The saved position is restored, so the next read starts at the same byte the peek began
		// at.
		long position = input.getPosition();
		byte[] result = new byte[(int)count];
		input.read(result, 0, result.length);
		input.setPosition(position);
		return result;
	}


	public static void copyStream(ByteStream srcStream, ByteStream dstStream)
	{
		if (srcStream == null)
		{
			throw new ArgumentNullException("srcStream");
		}

		if (dstStream == null)
		{
			throw new ArgumentNullException("dstStream");
		}

		byte[] buffer = new byte[4096];
		int len;
		// Copies in 4096-byte chunks from the source's current position until read returns zero or
		// less.
		while ((len = srcStream.read(buffer, 0, buffer.length)) > 0)
		{
			dstStream.write(buffer, 0, len);
		}
	}

	public static byte[] readAllBytes(ByteStream srcStream)
	{
		if (srcStream == null)
		{
			throw new ArgumentNullException("srcStream");
		}

		byte[] dataBuffer = new byte[(int)srcStream.getLength()];
		MemoryStream dataStream = new MemoryStream(dataBuffer);
		try
		{
			// Rewinding to 0 makes the result the whole stream, whatever the caller's position
			// was. Because the array is sized from getLength, the length must fit in an int.
			srcStream.setPosition(0);
			copyStream(srcStream, dataStream);
		}
		finally
		{
			if (dataStream != null)
			{
				dataStream.dispose();
			}
		}

		// The bytes come back through the array the MemoryStream was built over, not by reading
		// the stream.
		return dataBuffer;
	}

	public static byte[] readFileBytes(String fileName)
	{
		FileStream inputStream = FileHelper.openRead(fileName);
		try
		{
			return readAllBytes(inputStream);
		}
		finally
		{
			if (inputStream != null)
			{
				inputStream.dispose();
			}
		}
	}


	public static boolean isNotEmpty(String val)
	{
		return val != null && val.length() > 0;
	}

	public static boolean isAscii(String val)
	{
		// An empty string counts as ASCII, and a null one throws NullPointerException at length().
		for (int i = 0; i < val.length(); i++)
		{
			if (val.charAt(i) > 127)
			{
				return false;
			}
		}
		return true;
	}

	public static void checkNotNullOrEmpty(String val, String paramName)
	{
		// A whitespace-only string such as " " passes, because only null and zero length fail.
		if (!isNotEmpty(val))
		{
			throw new ArgumentException("The argument cannot be null or empty string.", paramName);
		}
	}

	public static int roundToPrecision(double value)
	{
		final int round = 14;
		return com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(SystemMath.round(value), round);
	}

	public static boolean compareAtLeast(String text, String SubString, boolean ignoreCase)
	{
		if (ignoreCase)
		{
			text = StringHelper.toUpper(text);
			SubString = StringHelper.toUpper(SubString);
		}

		return StringHelper.indexOf(text, SubString) >= 0;
	}

	public static boolean isHexDigit(char ch)
	{
		return (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f');
	}

	public static String toHexString(byte[] bytes, int offset, int count, boolean reverse)
	{
		MutableString result = new MutableString(count * 2);
		int step = reverse ? -1 : 1;

		if (reverse)
		{
			// When reversing, the walk starts at the last byte and steps back, so bytes {0x01,
			// 0xAB} give "01AB" forward and "AB01" reversed.
			offset += count - 1;
		}

		for (int i = 0; i < count; i++)
		{
			result.appendChars(byteToHexChars(bytes[offset]));
			offset += step;
		}

		return result.toString();
	}

	/**
	 * Converts a byte to two hex digits; {@code b} is treated as unsigned.
	 */
	public static char[] byteToHexChars(byte b)
	{
		char[] result = new char[2];
		// For byte 0xAB, stored as -85, the mask gives 171: the high nibble 0xA selects 'A' and
		// the low nibble 0xB selects 'B'.
		result[0] = HEX_DIGITS[(b & 0xFF) >> 4 & 0xF];
		result[1] = HEX_DIGITS[b & 0xFF & 0xF];
		return result;
	}

	public static String toHexString(byte[] value)
	{
		return toHexString(value, 0, value.length, false);
	}

	public static boolean equalsIgnoreCase(String val1, String val2)
	{
		// val1 must not be null, while a null val2 just gives false.
		return val1.equalsIgnoreCase(val2);
	}

	public static boolean arePointsClose(SizeF point1, SizeF point2, double epsilon)
	{
		if (SystemMath.abs(point1.getWidth() - point2.getWidth()) <= epsilon && SystemMath.abs(point1.getHeight() - point2.getHeight()) <= epsilon)
		{
			return true;
		}

		// This test accepts the same size with width and height exchanged, so 10 by 20 matches 20
		// by 10 even with epsilon 0.
		if (SystemMath.abs(point1.getWidth() - point2.getHeight()) <= epsilon && SystemMath.abs(point1.getHeight() - point2.getWidth()) <= epsilon)
		{
			return true;
		}

		return false;
	}

	public static boolean[] toBitArray(byte value)
	{
		boolean[] result = new boolean[8];
		for (int i = 0; i < result.length; i++)
		{
			// Index i holds bit i counting from the least significant, so 0x05 gives true, false,
			// true followed by five false.
			result[i] = ((value & 0xFF) & (1 << i)) != 0;
		}
		return result;
	}

	public static byte[] toByteArray(List<Byte> list)
	{
		byte[] result = new byte[list.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = list.get_Item(i);
		}
		return result;
	}

	public static Byte[] toByteObjects(byte[] bytes)
	{
		Byte[] result = new Byte[bytes.length];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = bytes[i];
		}
		return result;
	}

	public static int[] toIntArray(List<Integer> list)
	{
		int[] result = new int[list.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = list.get_Item(i);
		}
		return result;
	}

	public static long[] toLongArray(List<Long> list)
	{
		long[] result = new long[list.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = list.get_Item(i);
		}
		return result;
	}

	public static double[] toDoubleArray(List<Double> list)
	{
		double[] result = new double[list.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = list.get_Item(i);
		}
		return result;
	}

	public static byte[] swapGuidBytes(Guid value)
	{
		byte[] guidBytes = value.toByteArray();
		// Reverses bytes 0..3, then 4..5, then 6..7 in place, and bytes from 8 on keep their
		// order.
		SystemArray2.reverse(SystemArray2.wrap(guidBytes), 0, 4);
		SystemArray2.reverse(SystemArray2.wrap(guidBytes), 4, 2);
		SystemArray2.reverse(SystemArray2.wrap(guidBytes), 6, 2);
		return guidBytes;
	}

	public static boolean canRead(com.aspose.slides.internal.io2.BinaryReader reader, int count)
	{
		// Only the remaining length is checked and the position is not moved, so a count of 0
		// passes whenever the position is at or before the end.
		long availableRead = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
		return count <= availableRead;
	}
}

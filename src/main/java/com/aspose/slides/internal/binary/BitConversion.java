package com.aspose.slides.internal.binary;

/**
 * Reads and writes primitive values in byte arrays at a position given in bits, in either byte
 * order, and formats bytes as hexadecimal text. The positions used here are whole bytes, so a bit
 * position must be a multiple of 8.
 */
public final class BitConversion
{
	public enum HexCase { UPPER, LOWER }

	public enum Separator { NONE, HYPHEN, SPACE }

	public enum Grouping { NONE, PAIRS, QUADS }

	private BitConversion()
	{
	}

	public static short readInt16(byte[] value, int bitOffset, boolean littleEndian)
	{
		return (short)read(value, bitOffset, 2, littleEndian);
	}

	public static int readInt32(byte[] value, int bitOffset, boolean littleEndian)
	{
		return (int)read(value, bitOffset, 4, littleEndian);
	}

	public static long readInt64(byte[] value, int bitOffset, boolean littleEndian)
	{
		return read(value, bitOffset, 8, littleEndian);
	}

	public static float readSingle(byte[] value, int bitOffset, boolean littleEndian)
	{
		return Float.intBitsToFloat(readInt32(value, bitOffset, littleEndian));
	}

	public static double readDouble(byte[] value, int bitOffset, boolean littleEndian)
	{
		return Double.longBitsToDouble(readInt64(value, bitOffset, littleEndian));
	}

	public static byte[] int16ToBytes(short value, boolean littleEndian)
	{
		return write(value, 2, littleEndian);
	}

	public static byte[] int32ToBytes(int value, boolean littleEndian)
	{
		return write(value, 4, littleEndian);
	}

	public static byte[] int64ToBytes(long value, boolean littleEndian)
	{
		return write(value, 8, littleEndian);
	}

	public static byte[] singleToBytes(float value, boolean littleEndian)
	{
		return write(Float.floatToRawIntBits(value), 4, littleEndian);
	}

	public static byte[] doubleToBytes(double value, boolean littleEndian)
	{
		return write(Double.doubleToRawLongBits(value), 8, littleEndian);
	}

	/**
	 * Two hex digits a byte, with the separator between bytes (or between groups of two or four
	 * bytes) and "0x" before the text when prefix is set.
	 */
	public static String toHexString(byte[] value, HexCase hexCase, Separator separator, boolean prefix, Grouping grouping)
	{
		String digits = hexCase == HexCase.UPPER ? "0123456789ABCDEF" : "0123456789abcdef";
		int group = grouping == Grouping.PAIRS ? 2 : grouping == Grouping.QUADS ? 4 : 1;
		StringBuilder sb = new StringBuilder(value.length * 3 + 2);
		if (prefix)
		{
			sb.append("0x");
		}
		for (int i = 0; i < value.length; i++)
		{
			if (i > 0 && i % group == 0 && separator != Separator.NONE)
			{
				sb.append(separator == Separator.HYPHEN ? '-' : ' ');
			}
			sb.append(digits.charAt((value[i] >> 4) & 0xF)).append(digits.charAt(value[i] & 0xF));
		}
		return sb.toString();
	}

	private static long read(byte[] value, int bitOffset, int size, boolean littleEndian)
	{
		if ((bitOffset & 7) != 0)
		{
			throw new IllegalArgumentException("The bit offset must be a multiple of 8.");
		}
		int start = bitOffset >> 3;
		long result = 0;
		for (int i = 0; i < size; i++)
		{
			int b = value[littleEndian ? start + size - 1 - i : start + i] & 0xFF;
			result = (result << 8) | b;
		}
		return result;
	}

	private static byte[] write(long value, int size, boolean littleEndian)
	{
		byte[] result = new byte[size];
		for (int i = 0; i < size; i++)
		{
			result[littleEndian ? i : size - 1 - i] = (byte)(value >>> (8 * i));
		}
		return result;
	}
}

package com.aspose.slides.internal.conversion;

import com.aspose.slides.internal.binary.BitConversion;

/**
 * Reads values from a byte array at a byte index in the byte order the caller names.
 */
public final class EndianBitConverter
{
	private EndianBitConverter()
	{
	}

	public static int toInt32(byte[] value, int startIndex, boolean littleEndian)
	{
		return BitConversion.readInt32(value, startIndex << 3, littleEndian);
	}
}

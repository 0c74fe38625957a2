package com.aspose.slides.internal.gf;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

/**
 * UTF-16 little-endian, two bytes per code unit and no byte order mark. An odd trailing byte
 * decodes to U+FFFD.
 */
public class Utf16LeEncoding extends StringEncoding
{
	/**
	 * Decodes the whole array into its code units. A null array gives null.
	 */
	public final char[] getChars(byte[] bytes)
	{
		if (bytes == null)
		{
			return null;
		}
		CharBuffer chars = StandardCharsets.UTF_16LE.decode(ByteBuffer.wrap(bytes));
		char[] result = new char[chars.remaining()];
		chars.get(result);
		return result;
	}

	@Override
	public String getString(byte[] bytes)
	{
		return new String(bytes, StandardCharsets.UTF_16LE);
	}

	@Override
	public byte[] getBytes(String text)
	{
		return text.getBytes(StandardCharsets.UTF_16LE);
	}
}

package com.aspose.slides.internal.font2;

/**
 * Converts between a four-character table tag and its 32-bit value (the first character in the
 * high byte), as the table directory of a font file stores it.
 */
final class TagHasher
{
	private TagHasher()
	{
	}

	/** The tag's value; a tag shorter than four characters is padded with spaces. */
	static long hash(String tag)
	{
		long value = 0;
		for (int i = 0; i < 4; i++)
		{
			char c = tag != null && i < tag.length() ? tag.charAt(i) : ' ';
			value = (value << 8) | (c & 0xFF);
		}
		return value;
	}

	static String fromTag(long value)
	{
		char[] chars = new char[4];
		for (int i = 0; i < 4; i++)
			chars[i] = (char) ((value >>> (8 * (3 - i))) & 0xFF);
		return new String(chars);
	}
}

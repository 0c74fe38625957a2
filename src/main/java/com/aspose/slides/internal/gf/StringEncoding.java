package com.aspose.slides.internal.gf;

/**
 * A text encoding between strings and bytes. getUnicode gives the UTF-16 little-endian encoding
 * that binary records store their text in.
 */
public abstract class StringEncoding
{
	private static final StringEncoding unicode = new Utf16LeEncoding();

	/**
	 * The shared UTF-16 little-endian encoding, without a byte order mark.
	 */
	public static StringEncoding getUnicode()
	{
		return unicode;
	}

	/**
	 * Decodes the whole array into a string.
	 */
	public abstract String getString(byte[] bytes);

	/**
	 * Encodes the whole string.
	 */
	public abstract byte[] getBytes(String text);
}

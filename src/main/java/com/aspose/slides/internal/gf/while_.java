package com.aspose.slides.internal.gf;

/**
 * A text encoding between strings and bytes. catch__2 gives the UTF-16 little-endian encoding
 * that binary records store their text in.
 */
public abstract class while_
{
	private static final while_ unicode = new interface_();

	/**
	 * The shared UTF-16 little-endian encoding, without a byte order mark.
	 */
	public static while_ catch__2()
	{
		return unicode;
	}

	/**
	 * Decodes the whole array into a string.
	 */
	public abstract String if__7(byte[] bytes);

	/**
	 * Encodes the whole string.
	 */
	public abstract byte[] int__4(String text);
}

package com.aspose.slides.internal.imageio;

/**
 * Widens 8-bit samples to 16 bits and narrows them back.
 */
public final class IntegerHelper
{
	private IntegerHelper()
	{
	}

	/**
	 * The 16-bit sample for an unsigned 8-bit one: 0xAB gives 0xABAB, so 0xFF gives 0xFFFF.
	 */
	public static int expandSample(byte sample)
	{
		return (sample & 0xFF) * 257;
	}

	/**
	 * The nearest 8-bit sample for a 16-bit one: 0xFFFF gives 0xFF, 0x8080 gives 0x80.
	 */
	public static byte toByte(int sample)
	{
		return (byte) (((sample & 0xFFFF) + 128) / 257);
	}
}

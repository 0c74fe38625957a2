package com.aspose.slides.internal.zlib;

import java.util.zip.CRC32;

/**
 * Running CRC-32 (as in ZIP and GZIP) of the bytes passed to update, and their count.
 */
public class Crc32
{
	private final CRC32 crc = new CRC32();
	private long totalBytes;

	/**
	 * The CRC of all bytes so far; 0 before any.
	 */
	public final int getValue()
	{
		return (int) crc.getValue();
	}

	public final long getTotalBytes()
	{
		return totalBytes;
	}

	public final void update(byte[] buffer, int offset, int count)
	{
		if (buffer == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("buffer");
		}
		crc.update(buffer, offset, count);
		totalBytes += count;
	}
}

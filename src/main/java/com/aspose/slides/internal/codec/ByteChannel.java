package com.aspose.slides.internal.codec;

/**
 * One image component as the codec sees it: rows are read from it into the codec's buffer
 * before encoding and written to it after decoding, each call moving on to the next row.
 */
public interface ByteChannel
{
	/**
	 * Copies the next row of count samples into buffer at offset.
	 */
	void read(byte[] buffer, int offset, int count, int stride);

	/**
	 * Copies count samples from buffer at offset into the next row.
	 */
	void write(byte[] buffer, int offset, int count, int stride);
}

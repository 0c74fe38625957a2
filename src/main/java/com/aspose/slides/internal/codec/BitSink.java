package com.aspose.slides.internal.codec;

/**
 * The bit stream side of a scan: the encoder's writer or the decoder's reader. The scan loop
 * hands it the component channels, then moves each row between the channel and the line buffer.
 */
public interface BitSink
{
	void setBuffer(ByteChannel[] channels);

	/**
	 * Moves one row of count samples of a channel between the channel and buffer at offset.
	 */
	void writeTo(int channel, byte[] buffer, int offset, int count, int stride);

	/**
	 * Passes over one row of a channel that lies outside the region being coded.
	 */
	void skip(int channel, byte[] buffer, int offset, int count, int stride);

	/**
	 * Ends the scan: the writer pads and writes its last bits, the reader checks that all data
	 * was used.
	 */
	void flush();
}

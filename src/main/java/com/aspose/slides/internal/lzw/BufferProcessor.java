package com.aspose.slides.internal.lzw;

/**
 * Receives the data blocks an LZW block encoder produces.
 */
public interface BufferProcessor
{
	/**
	 * Takes the first length bytes of block.
	 */
	void writeBlock(byte[] block, int length);

	/**
	 * Called once after the last block, with the flags the encoding finished with.
	 */
	void complete(int flags);
}

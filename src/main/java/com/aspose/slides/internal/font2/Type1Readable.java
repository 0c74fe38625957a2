package com.aspose.slides.internal.font2;

/**
 * A Type 1 reader of a binary block ("23 RD &lt;23 bytes&gt; ND"): offset is the block's byte count,
 * length the index of its first byte in the program.
 */
public interface Type1Readable
{
	int getLength();

	void setLength(int value);

	int getOffset();

	void setOffset(int value);
}

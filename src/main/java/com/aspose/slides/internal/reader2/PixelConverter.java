package com.aspose.slides.internal.reader2;

/**
 * Turns the decompressed bytes of a TIFF strip or tile into pixels, row by row, undoing a
 * predictor where the frame uses one. Pixels go to an {@code int[]} of ARGB values, or to a
 * {@code long[]} for 16-bit samples; {@code destIndex[0]} is the next pixel to write and is
 * moved on by each call.
 */
public interface PixelConverter
{
	/**
	 * Sets the image row that the next decoded row belongs to.
	 */
	void setStartRow(int row);

	/**
	 * Moves to pixel column {@code x} of image row {@code y}.
	 */
	void seekTo(int x, int y);

	/**
	 * Converts {@code srcLength} bytes of {@code src}, writing at most up to {@code destLength}
	 * pixels of {@code dest}.
	 */
	void decode(byte[] src, int srcLength, Object dest, int destLength, int[] destIndex);

	/**
	 * Writes the pixels still held from earlier input into {@code dest}, up to {@code destLength}.
	 */
	void advance(Object dest, int destLength, int[] destIndex);

	/**
	 * Same as {@link #advance(Object, int, int[])}.
	 */
	default void readCurrentIndex(Object dest, int destLength, int[] destIndex)
	{
		advance(dest, destLength, destIndex);
	}

	/**
	 * The number of bytes of the current strip converted so far.
	 */
	int getRowsDecoded();

	/**
	 * Whether every row of the area the converter was made for has been converted.
	 */
	boolean isFinished();
}

/*
 * Copies stride-sized runs between one byte array and caller buffers through a single cursor that
 * starts at startPosition and is shared by reads and writes.
 */
package com.aspose.slides.internal.codec;

public class ArrayCopyStream implements ByteChannel
{
	private final byte[] buffer;
	private final int stride;
	private final int elementSize;
	private int position;

	public ArrayCopyStream(byte[] buf, int startPosition, int stride, int elementSize)
	{
		this.buffer = buf;
		this.position = startPosition;
		this.stride = stride;
		this.elementSize = elementSize;
	}

	@Override
	public final void read(byte[] outBuffer, int startPos, int offsetDelta, int elementSize)
	{
		// Copies offsetDelta * stride bytes, for example 12 for stride 3 and offsetDelta 4; the
		// cursor then moves by the constructor's elementSize, not by the number of bytes copied.
		System.arraycopy(buffer, position, outBuffer, startPos, offsetDelta * this.stride);
		position += this.elementSize;
	}

	@Override
	public final void write(byte[] inBuffer, int startPos, int offsetDelta, int elementSize)
	{
		System.arraycopy(inBuffer, startPos, buffer, position, offsetDelta * this.stride);
		position += this.elementSize;
	}
}

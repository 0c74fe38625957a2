package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntPtr;

/**
 * Holds the owner, length, stride and version of a frame buffer. dispose releases nothing.
 */
public final class FrameBuffer implements IDisposable {
	
	private FrameBuffer()
	{
	}
	
	public FrameBuffer(FrameDimension2 owner,long length)
	{
		this.owner = owner;
		this.version = 1;
		this.stride = 4;
		// the length is also stored in a 4-byte native buffer
		this.buffer = PixelBuffers.allocate(4);
		// The cast keeps only the low 32 bits. For example, a length of 4294967301 (2^32 + 5)
		// becomes 5.
		this.length =(int) length;
		PixelBuffers.writeInt32(this.buffer, this.length);
	}
	
	/**
	 * Initializes a new instance.
	 * 
	 * @param owner
	 *            The owner of the buffer.
	 * @param length
	 *            The length of the buffer.
	 */
	@Deprecated
	public FrameBuffer(FrameDimension2 owner, int length) {
		this.owner = owner;
		this.version = 1;
		// This constructor uses stride 1 and allocates no native buffer.
		this.stride = 1;
		this.length = length;
	}

	public FrameDimension2 getOwner() {
		return owner;
	}

	@Deprecated
	public int getLength() {
		return this.length;
	}

	public int getVersion() {
		return version;
	}

	public int getStride() {
		return stride;
	}

	private IntPtr buffer;
	private int length;
	private FrameDimension2 owner;
	private int version;
	private int stride;

	private void release(boolean disposing) {
	}

	@Override
	public void dispose() {
		this.release(true);
	}
}

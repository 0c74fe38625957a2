package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.ms.System.IntPtr;

/**
 * The pixels of a locked bitmap (as .NET BitmapData): width, height, pixel format, the stride
 * (bytes per row, rows padded to 4 bytes) and the row bytes. getBuffer gives the address of the
 * first row for {@link PixelBuffers}; the buffer keeps the bytes alive while it is held.
 */
public class BitmapBuffer
{
	private final int width;
	private final int height;
	private final int pixelFormat;
	private final int stride;
	private final byte[] data;
	private IntPtr address;

	/** reserved is kept for the caller's argument order and not used. */
	public BitmapBuffer(int width, int height, int pixelFormat, int stride, int reserved, byte[] data)
	{
		this.width = width;
		this.height = height;
		this.pixelFormat = pixelFormat;
		this.stride = stride;
		this.data = data;
	}

	/**
	 * Bytes per row for width pixels of bitsPerPixel bits, rounded up to a multiple of 4. Width 10
	 * at 24 bits gives (240 + 31) / 32 * 4 = 32.
	 */
	public static int computeStride(int width, int bitsPerPixel)
	{
		return (int) (((long) width * bitsPerPixel + 31) / 32 * 4);
	}

	/**
	 * The bytes at the end of each row that hold no pixel: stride less the bytes the pixels use.
	 * Width 10 at 24 bits with stride 32 gives 2.
	 */
	public static int computeTrailingPadding(int width, int bitsPerPixel, int stride)
	{
		return stride - (int) (((long) width * bitsPerPixel + 7) / 8);
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getPixelFormat()
	{
		return pixelFormat;
	}

	public int getStride()
	{
		return stride;
	}

	/** The address of the first row; the same address on every call. */
	public synchronized IntPtr getBuffer()
	{
		if (address == null)
		{
			address = PixelBuffers.lock(data);
		}
		return address;
	}

	public IntPtr getScan0()
	{
		return getBuffer();
	}
}

package com.aspose.slides.internal.bitmaplock;

import com.aspose.slides.internal.drawing2.IntRectangle;

/**
 * One lockBits request: the locked area, the lock mode flags (1 read, 2 write, 4 user buffer) and
 * the pixel format the caller asked for. The getters keep the names the accessors read them by:
 * getWidth gives the flags and getHeight the pixel format.
 */
public class LockInfo
{
	private final IntRectangle area;
	private final int flags;
	private final int pixelFormat;

	public LockInfo(IntRectangle area, int flags, int pixelFormat)
	{
		this.area = area.copy();
		this.flags = flags;
		this.pixelFormat = pixelFormat;
	}

	/**
	 * The locked area.
	 */
	public IntRectangle getFormatInfo()
	{
		return area.copy();
	}

	/**
	 * The lock mode flags.
	 */
	public int getWidth()
	{
		return flags;
	}

	/**
	 * The requested pixel format.
	 */
	public int getHeight()
	{
		return pixelFormat;
	}

	/**
	 * The requested pixel format, as getHeight.
	 */
	public int getPixelFormat()
	{
		return pixelFormat;
	}
}

/*
 * Carries the settings for one pixel-processing pass: color source, bits per sample, fill color,
 * color map, row offset, width and pixel format. Each is a plain field, and only the pixel format
 * rejects any value.
 */
package com.aspose.slides.internal.io3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging.ColorMap;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.drawing2.ArgbColor;

public class ProcessingOptions
{
	private ColorSource colorSource;
	private int bitsPerSample;
	private ArgbColor fillValue;
	private ColorMap colorMap;
	private int rowOffset;
	private int width;
	private PixelFormat byteSource;

	/**
	 * Null until setByteSource is called.
	 */
	public final PixelFormat getByteSource()
	{
		return this.byteSource;
	}

	public final void setByteSource(PixelFormat value)
	{
		// Null is refused with ArgumentNullException, so once set the format can't be cleared.
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		this.byteSource = value;
	}

	public final ColorSource getColorSource()
	{
		return this.colorSource;
	}

	public final void setColorSource(ColorSource value)
	{
		this.colorSource = value;
	}

	public final void setBitsPerSample(int value)
	{
		this.bitsPerSample = value;
	}

	public final void setFillValue(ArgbColor value)
	{
		this.fillValue = value;
	}

	public final void setColorMap(ColorMap value)
	{
		this.colorMap = value;
	}

	public final void setRowOffset(int value)
	{
		this.rowOffset = value;
	}

	public final int getWidth()
	{
		return this.width;
	}

	public final void setWidth(int value)
	{
		this.width = value;
	}
}

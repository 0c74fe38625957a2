/*
 * Holds an image's width, height, scale, bytes per pixel and type, which have only getters, plus a
 * length that can be set.
 */
package com.aspose.slides.internal.jpegencoder;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ImageInfo
{
	private int height;
	private int width;
	private double scale;
	private int bytesPerPixel;
	private int length;

	private int type;


	public final int getWidth()
	{
		return width;
	}

	public final double getScale()
	{
		return scale;
	}

	public final int getBytesPerPixel()
	{
		return bytesPerPixel;
	}

	public final int getHeight()
	{
		return height;
	}

	/**
	 * Multiplies width by scale in double precision, then converts the product to int through
	 * TypeCasts.toInt.
	 */
	public final int getPaddedLength()
	{
		return TypeCasts.toInt(getWidth() * getScale(), 14);
	}


	public final int getLength()
	{
		return length;
	}
	public final void setLength(int value)
	{
		length = value;
	}

	public final int getType()
	{
		return type;
	}
}

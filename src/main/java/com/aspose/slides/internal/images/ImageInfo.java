package com.aspose.slides.internal.images;

import com.aspose.slides.internal.o6.ImageSize;

/**
 * The type and the pixel size of encoded image data, as an export names and places the image.
 * The size is read from the image headers when it is first asked for.
 */
public class ImageInfo
{
	private final String mimeType;
	private final byte[] data;
	private ImageSize size;

	public ImageInfo(String mimeType, byte[] data)
	{
		this.mimeType = mimeType;
		this.data = data;
	}

	/** The MIME type of the data, such as image/png. */
	public final String getMimeType()
	{
		return mimeType;
	}

	public final int getPixelWidth()
	{
		return getSize().getWidth();
	}

	public final int getPixelHeight()
	{
		return getSize().getHeight();
	}

	private ImageSize getSize()
	{
		if (size == null)
		{
			size = ImageSize.read(data);
		}
		return size;
	}
}

/*
 * Wraps one raster image as an Image2. Size and resolution reads are forwarded to that image,
 * drawing goes through a new RenderGraphics over a Canvas, and saving writes PNG. The bitmap
 * reports no frames, and getNativeImage returns the held image itself when it is already an
 * ArcPath.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class BitmapImage extends Image2
{
	private RasterImageSaver image;

	public BitmapImage(RasterImageSaver image)
	{
		this.image = image;
	}

	/**
	 * A new blank bitmap of the given pixel size.
	 */
	public BitmapImage(com.aspose.slides.internal.drawing2.Size size)
	{
		// The new ArcPath is stored as the raster image, so getNativeImage later returns this same
		// object rather than building a wrapper.
		this(new ArcPath(size.getWidth(), size.getHeight()));
	}

	/**
	 * The image the bitmap holds, as getImage gives it.
	 */
	public final RasterImageSaver toImage()
	{
		return getImage();
	}

	public final RasterImageSaver getImage()
	{
		return this.image;
	}

	@Override
	public int getFrameCount()
	{
		// A bitmap reports zero frames, and getActiveFrame likewise gives 0.
		return 0;
	}

	@Override
	public int getActiveFrame()
	{
		return 0;
	}

	@Override
	public int getWidth()
	{
		return image.getWidth4();
	}

	@Override
	public int getHeight()
	{
		return image.getHeight4();
	}

	@Override
	public float getHorizontalResolution()
	{
		return image.getHorizontalResolution();
	}

	@Override
	public float getVerticalResolution()
	{
		return image.getVerticalResolution();
	}

	@Override
	public Graphics createGraphics()
	{
		// Each call builds a new Canvas over the same image. Disposing the returned graphics
		// disposes that canvas, not the image.
		return new RenderGraphics(Canvas.fromImage(this.image));
	}

	@Override
	public void dispose()
	{
		this.image.dispose();
	}

	@Override
	public void applyTo(ByteStream documentStream)
	{
		image.saveToStream(documentStream, ImageFormat.png());
	}

	@Override
	public ArcPath getNativeImage()
	{
		// A new ArcPath is built from the image only when it is not already an ArcPath, so the
		// result is not always the held object.
		if (TypeCasts.isInstance2(image, ArcPath.class))
		{
			return (ArcPath)image;
		}
		else
		{
			return new ArcPath(image);
		}
	}
}

/*
 * Defines the drawing API that callers use without knowing the backend: transform, quality modes,
 * filling, stroking, images and clipping. The static factories ask the image itself for its
 * graphics, so the concrete Graphics type follows the Image2 subclass; for example, a BitmapImage
 * yields a RenderGraphics.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.IDisposable;

public abstract class Graphics implements IDisposable
{
	public static Graphics forImage(Image2 image)
	{
		if (image == null)
		{
			// A null image fails here with ArgumentNullException instead of a NullPointerException
			// from the call below.
			throw new ArgumentNullException();
		}

		return image.createGraphics();
	}

	/**
	 * The graphics that draws on image, as forImage gives it.
	 */
	public static Graphics fromImage(Image2 image)
	{
		return forImage(image);
	}

	public abstract void setTransform(Matrix value);

	public abstract void setSmoothingMode(int mode);

	public abstract void setInterpolationMode(int mode);

	public abstract void fillRectangle(Brush brush, FloatRectangle rect);

	public abstract void drawImage(Image2 image,
		IntRectangle destRect,
		float x,
		float y,
		float width,
		float height,
		int imageLeft,
		ImageFrame frame);

	public abstract void drawPen(Pen pen, CompositeShape path);

	public abstract void fillPath(Brush brush, CompositeShape path);

	public abstract void fillRegion(Brush brush, FloatRectangle fillRect);

	public abstract PathSegmentList getClipRegion();

	public abstract void setClipRegion(PathSegmentList clipRegion);

	public abstract void setTextRenderingHint(FloatRectangle position, int letter);

	public abstract void intersectClip(PathSegmentList clip, int mode);

	public abstract int getPixelOffsetMode();

	public abstract void setPixelOffsetMode(int mode);

	public abstract void setCompositingMode(int mode);

	/**
	 * In RenderGraphics this reads and writes the same canvas transform as setTransform.
	 */
	public abstract Matrix getPageScale();

	public abstract void setPageScale(Matrix value);
}

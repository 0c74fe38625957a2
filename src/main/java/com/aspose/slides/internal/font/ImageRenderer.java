package com.aspose.slides.internal.font;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Draws an image onto a canvas through a transform (image pixels to canvas coordinates).
 */
public class ImageRenderer
{
	private final Canvas canvas;

	public ImageRenderer(Canvas canvas)
	{
		this.canvas = canvas;
	}

	/**
	 * Draws the image at its pixel size with transform applied: after the canvas's own transform,
	 * or, with replaceTransform, in place of it (for an image already in device space). The
	 * canvas transform is restored afterwards.
	 */
	public final void renderImage(RasterImageSaver image, Matrix transform, boolean replaceTransform)
	{
		Matrix saved = canvas.getTransform();
		try
		{
			Matrix m = replaceTransform ? transform.copy() : saved.copy();
			if (!replaceTransform)
			{
				m.multiply(transform, 0);
			}
			canvas.setTransform(m);
			canvas.drawImage(image, 0f, 0f, image.getWidth(), image.getHeight());
		}
		finally
		{
			canvas.setTransform(saved);
		}
	}
}

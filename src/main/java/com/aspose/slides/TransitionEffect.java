package com.aspose.slides;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.Size;

/**
 * Base of the effects that draw the frames of a slide transition: for a progress from 0 to 1 each
 * draws its images (the incoming slide, and for some the outgoing one) into the frame canvas.
 * The drawing step has three names that pass a call on to one another (render, paint,
 * drawCorners), and so has the set-up step (begin, prepare); a subclass overrides one name of each
 * step it needs.
 */
abstract class TransitionEffect
{
	/** The frame size in pixels. */
	protected final Size size;
	private RasterImageSaver image;
	private RasterImageSaver secondImage;

	TransitionEffect()
	{
		this.size = new Size();
	}

	TransitionEffect(Size size)
	{
		this.size = size.copy();
	}

	TransitionEffect(com.aspose.slides.internal.drawing2.SizeF size)
	{
		this.size = new Size((int) size.getWidth(), (int) size.getHeight());
	}

	/** The image the effect brings in (the incoming slide for most effects). */
	final RasterImageSaver getImage()
	{
		return image;
	}

	final void setImage(RasterImageSaver value)
	{
		image = value;
	}

	/** The second image of two-image effects (the slide being left for most of them). */
	final RasterImageSaver getSecondSource()
	{
		return secondImage;
	}

	final void setSecondImage(RasterImageSaver value)
	{
		secondImage = value;
	}

	/** The frame, as the one rectangle that bounds every drawing. */
	final IntRectangle[] getBounds()
	{
		return new IntRectangle[] { new IntRectangle(0, 0, size.getWidth(), size.getHeight()) };
	}

	/** Called once before the first frame. */
	public void begin()
	{
		prepare();
	}

	public void prepare()
	{
		// nothing to set up by default
	}

	/** Draws the frame at the given progress (0 to 1). */
	public void render(Canvas canvas, float progress)
	{
		paint(canvas, progress);
	}

	public void paint(Canvas canvas, float progress)
	{
		drawCorners(canvas, progress);
	}

	public void drawCorners(Canvas canvas, float progress)
	{
		render(canvas, progress);
	}

	/** Called once after the last frame; frees what begin made. */
	public void end()
	{
		dispose();
	}

	public void dispose()
	{
		// nothing to free by default
	}

	/** Draws the image at the origin, if it is set. */
	final void drawImage(Canvas canvas)
	{
		if (image != null)
			canvas.drawImage(image, 0, 0);
	}
}

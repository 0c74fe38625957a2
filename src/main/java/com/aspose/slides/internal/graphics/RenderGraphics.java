/*
 * Implements Graphics on top of one Canvas, turning wrapper types into native ones before each
 * call. A Pen becomes its native pen, a Brush its native paint, an image its raster and an
 * ImageFrame its ImageData. Rectangles are handed on as copies. Several methods share canvas
 * calls: fillRegion matches fillRectangle, setTransform matches setPageScale, and both clip
 * setters go through setClip.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;

public class RenderGraphics extends Graphics
{
	private Canvas nativeGraphics;

	public RenderGraphics(Canvas nativeGraphics)
	{
		this.nativeGraphics = nativeGraphics;
	}

	@Override
	public void dispose()
	{
		// Only the canvas is released; the image it draws on stays with its owner.
		this.nativeGraphics.dispose();
	}

	@Override
	public void drawImage(Image2 image,
		IntRectangle destRect,
		float x,
		float y,
		float width,
		float height,
		int imageLeft,
		ImageFrame frame)
	{
		if (image == null)
		{
			throw new ArgumentNullException("image");
		}

		// Because of the cast, only a BitmapImage works here, and any other Image2 throws
		// ClassCastException. A null frame passes a null ImageData.
		this.nativeGraphics.drawImage(((BitmapImage)image).getImage(),
			destRect.copy(),
			x,
			y,
			width,
			height,
			imageLeft,
			frame == null ? null : frame.getFrames());
	}

	@Override
	public void drawPen(Pen pen, CompositeShape path)
	{
		if (pen == null)
		{
			throw new ArgumentNullException("pen");
		}

		this.nativeGraphics.drawPen(pen.getNativePen(), path);
	}

	@Override
	public void fillPath(Brush brush, CompositeShape path)
	{
		if (brush == null)
		{
			throw new ArgumentNullException("brush");
		}

		this.nativeGraphics.fillPath(brush.getNative(), path);
	}

	@Override
	public void setTransform(Matrix value)
	{
		this.nativeGraphics.setTransform(value);
	}

	@Override
	public void setSmoothingMode(int mode)
	{
		this.nativeGraphics.setSmoothingMode(mode);
	}

	@Override
	public void setInterpolationMode(int mode)
	{
		this.nativeGraphics.setInterpolationMode(mode);
	}

	@Override
	public void fillRectangle(Brush brush, FloatRectangle rect)
	{
		if (brush == null)
		{
			throw new ArgumentNullException("brush");
		}

		// rect is copied before the call, so a null rect throws NullPointerException rather than
		// ArgumentNullException.
		this.nativeGraphics.fillRectangle(brush.getNative(), rect.copy());
	}

	@Override
	public void fillRegion(Brush brush, FloatRectangle fillRect)
	{
		if (brush == null)
		{
			throw new ArgumentNullException("brush");
		}

		this.nativeGraphics.fillRectangle(brush.getNative(), fillRect.copy());
	}

	@Override
	public PathSegmentList getClipRegion()
	{
		return this.nativeGraphics.getClipRegion();
	}

	@Override
	public void setClipRegion(PathSegmentList value)
	{
		this.nativeGraphics.setClipRegion(value);
	}

	@Override
	public void setTextRenderingHint(FloatRectangle position, int letter)
	{
		// Sets a rectangular clip through the canvas, passing letter as setClip's second argument.
		this.nativeGraphics.setClip(position.copy(), letter);
	}

	@Override
	public void intersectClip(PathSegmentList clip, int mode)
	{
		this.nativeGraphics.setClip(clip, mode);
	}

	@Override
	public int getPixelOffsetMode()
	{
		return this.nativeGraphics.getPixelOffsetMode();
	}

	@Override
	public void setPixelOffsetMode(int value)
	{
		this.nativeGraphics.setPixelOffsetMode(value);
	}

	@Override
	public void setCompositingMode(int value)
	{
		this.nativeGraphics.setCompositingMode(value);
	}

	@Override
	public Matrix getPageScale()
	{
		// Page scale is the canvas transform shared with setTransform, so setting either one
		// replaces the other.
		return this.nativeGraphics.getTransform();
	}

	@Override
	public void setPageScale(Matrix value)
	{
		this.nativeGraphics.setTransform(value);
	}
}

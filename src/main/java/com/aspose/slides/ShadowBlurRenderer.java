/*
 * Renders a blurred copy of a shape's fill and outline. The shape is cloned and shifted so that
 * its padded frame starts at the origin, then painted into an offscreen bitmap. The bitmap is
 * blurred and drawn back at the shift offset. The grow flag sets the padding on each side: the
 * blur radius when set, one unit otherwise. The clone and the bitmap are disposed in a finally
 * block whether painting succeeds or throws.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.io2.MemoryStream;

class ShadowBlurRenderer
{
	private IBlurEffectiveData blurEffect;

	public ShadowBlurRenderer(IBlurEffectiveData blurEffect)
	{
		this.blurEffect = blurEffect;
	}

	final void renderBlur(BaseRenderer renderContext, com.aspose.slides.internal.drawing2d.CompositeShape compositeShape, ShapeFillParams fillParams, LineStyler lineStyler, ShapeFrame srcFrame)
	{
		// Returns before any allocation when nothing would be drawn: fill params are absent or
		// have fill type 0, and the line is absent or not visible.
		if((fillParams == null || fillParams.getFillType() == 0) && (lineStyler == null || !lineStyler.isVisible()))
		{
			return;
		}

		// The translation below is applied to this clone, not to the caller's shape.
		com.aspose.slides.internal.drawing2d.CompositeShape shadow = com.aspose.slides.internal.xmlnames.TypeCasts.cast(compositeShape.deepClone(), com.aspose.slides.internal.drawing2d.CompositeShape.class);
		ArcPath bitmap = null;
		// Half the line width is added as margin on each side of the frame.
		float lineWidth = (lineStyler != null && lineStyler.isVisible()) ? (float)lineStyler.getWidth() : 0.0f;

		boolean isGrow = blurEffect.getGrow();
		double radius = blurEffect.getRadius();
		FloatRectangle bounds = shadow.getFrame().copy();
		PointD.ZERO.isEmpty();
		PointD startPoint;
		if (isGrow)
		{
			// Example with grow set: x=10, lineWidth=2, radius=5 gives startX = 10 - (1 + 5) = 4.
			startPoint = new PointD((bounds.getX() - (lineWidth / (float)2 + (float)(radius))), (bounds.getY() - (lineWidth / (float)2 + (float)(radius))));
		}
		else
		{
			startPoint = new PointD((bounds.getX() - (lineWidth / (float)2 + 1.0f)), (bounds.getY() - (lineWidth / (float)2 + 1.0f)));
		}

		// Shifts the clone by the negated start point, so the padded area begins at the bitmap
		// origin.
		Matrix transform = new Matrix(1, 0, 0, 1, -startPoint.getX(), -startPoint.getY());
		shadow.applyTransform(transform);

		try
		{
			// 2498570 is the 32bpp ARGB pixel format
			if (isGrow)
			{
				// Continuing the example, a frame width of 100 gives ceil(100 + 2 + 10) = 112
				// pixels. Without grow it would be ceil(100 + 2 + 2) = 104.
				bitmap = new ArcPath(com.aspose.slides.internal.xmlnames.TypeCasts.toInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.ceiling(bounds.getWidth() + lineWidth + (2 * radius))), 14), com.aspose.slides.internal.xmlnames.TypeCasts.toInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.ceiling(bounds.getHeight() + lineWidth + (2 * radius))), 14), 2498570);
			}
			else
			{
				bitmap = new ArcPath(com.aspose.slides.internal.xmlnames.TypeCasts.toInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.ceiling(bounds.getWidth() + lineWidth + 2.0f)), 14), com.aspose.slides.internal.xmlnames.TypeCasts.toInt(Double.valueOf(com.aspose.slides.ms.System.SystemMath.ceiling(bounds.getHeight() + lineWidth + 2.0f)), 14), 2498570);
			}
			if (renderContext.getCanvas() != null)
			{
				// Copies the target canvas resolution so that the offscreen bitmap uses the same
				// DPI.
				bitmap.setDpi(renderContext.getCanvas().getHorizontalResolution(), renderContext.getCanvas().getVerticalResolution());
			}
			Canvas canvas = Canvas.wrap(bitmap);
			try
			{
				if (renderContext.getGraphics() != null)
				{
					canvas.setRenderMode(1);
					canvas.setColor(renderContext.getGraphics().getColor());
					canvas.setClip(renderContext.getGraphics().getClipBounds());
				}
				canvas.clear(ArgbColor.fromInt(0).toInt());
				Matrix canvasTransform = new Matrix();
				// The paint and pen transforms are each multiplied by this translation so that
				// fills and strokes follow the shifted clone.
				canvasTransform.multiplyInOrder(transform, 1);
				if (fillParams != null && fillParams.getFillType() != 0)
				{
					FillBrushBuilder fillSource = new FillBrushBuilder(fillParams);
					TransformablePaint paint = fillSource.createPaint();
					try
					{
						Matrix oldMatrix = ShadowFilterFactory.getTransform(paint);
						oldMatrix.multiplyInOrder(canvasTransform, 1);
						ShadowFilterFactory.setTransform(paint, oldMatrix);
						canvas.applyPaint(paint, shadow);
					}
					finally
					{
						if (paint != null)
						{
							paint.dispose();
						}
					}
				}

				if (lineStyler != null && lineStyler.isVisible())
				{
					Pen pen = lineStyler.toPen();
					try
					{
						Matrix oldMatrix = pen.getTransform();
						oldMatrix.multiplyInOrder(canvasTransform, 1);
						pen.setTransform(oldMatrix);
						canvas.applyPen(pen, shadow);
					}
					finally
					{
						if (pen != null)
						{
							pen.dispose();
						}
					}
				}
			}
			finally
			{
				if (canvas != null)
				{
					canvas.dispose();
				}
			}

			// Replacement runs before the blur, so the blur samples the replaced pixels.
			ShadowFilterFactory.replaceTransparentPixels(bitmap, ArgbColor.fromComponents(0, 0x80, 0x80, 0x80));

			// Applies only without grow, with a radius above 4, and when both bitmap sides exceed
			// 2 pixels; it fills a 1-pixel margin with 0.
			if (!isGrow && radius > 4 && bitmap.getHeight() > 2 && bitmap.getWidth() > 2)
			{
				ShadowFilterFactory.fillMarginPixels(bitmap, (byte)0, 1);
			}

			// 96 / 288 is 1/3, so a radius of 9 blurs with an effect radius of 3. Radii up to 8
			// pass 4 as the last argument, larger radii pass 3.
			double pixelScaleFactor = (double)96 / 288;
			double effectRadius = radius * pixelScaleFactor;
			if (radius <= 8)
			{
				BlurEffect.blurBitmap(bitmap, effectRadius, 4);
			}
			else
			{
				BlurEffect.blurBitmap(bitmap, effectRadius, 3);
			}

			// The start point is rounded up, so an x of 4.2 draws at 5.
			drawResult(renderContext, bitmap, com.aspose.slides.internal.xmlnames.TypeCasts.toInt(com.aspose.slides.ms.System.SystemMath.ceiling(startPoint.getX()), 14), com.aspose.slides.internal.xmlnames.TypeCasts.toInt(com.aspose.slides.ms.System.SystemMath.ceiling(startPoint.getY()), 14));
		}
		finally
		{
			shadow.dispose();
			if (bitmap != null)
			{
				bitmap.dispose();
			}
		}
	}

	private void drawResult(BaseRenderer renderContext, ArcPath bitmap,int startX,int startY)
	{
		// SVG output embeds the blurred bitmap as a PNG image
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(renderContext, SvgRenderer.class))
		{
			MemoryStream pngStream = new MemoryStream();
			bitmap.saveTo(pngStream, com.aspose.slides.internal.imaging3.ImageFormat.png());

			PPImage pngBitmap = new PPImage(pngStream.toArray());
			renderContext.drawImageFit(pngBitmap, new FloatRectangle(startX, startY, bitmap.getWidth(), bitmap.getHeight()), new ImageOptions());
			if (pngStream != null)
			{
				pngStream.dispose();
			}
		}
		else
		{
			renderContext.drawPathSegment(bitmap, startX, startY);
		}
	}
}

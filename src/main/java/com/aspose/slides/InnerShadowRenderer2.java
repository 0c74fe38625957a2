/*
 * Paints an inner shadow for a text outline. The outline, shifted by the shadow's direction and
 * distance, is filled into an offscreen bitmap. The bitmap's pixels are recoloured into shadow
 * colour around that shifted shape and blurred, then the result is clipped to the unshifted
 * outline and drawn as a PNG image through the render context. render drives this, calling
 * createShadowTransform for the offset, tintPixels for the colouring and drawResult for output,
 * with distance and blur scaled by the portion's font size.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.binary.GraphicsHelper;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.SystemMath;

class InnerShadowRenderer2
{
	private IInnerShadowEffectiveData effectiveData;
	/**
	 * Divisor applied, together with the font size, to both the effect distance and the blur
	 * radius, so at font size 116 a value is left unchanged.
	 */
	private final float distanceScale = 116;
	/**
	 * Extra divisor used only for the blur radius.
	 */
	private final float blurScale = 3;
	private final int padding = 4;
	
	public InnerShadowRenderer2(IInnerShadowEffectiveData effectiveData)
	{
		this.effectiveData = effectiveData;
	}

	public final void render(BaseRenderer renderContext, CompositeShape graphicsPath, PortionProperties font)
	{
		if (graphicsPath == null)
		{
			throw new ArgumentNullException("graphicsPath is null");
		}

		// An empty outline has nothing to shadow, so nothing is drawn.
		if (graphicsPath.getPointCount() == 0)
		{
			return;
		}


		ShapeFillParams fillData = font.getFillData();

		// No fill data, or fill type 0, means no shadow is drawn.
		if (fillData == null || (fillData.getFillType() == 0))
		{
			return;
		}

		// pathCopy keeps the unshifted outline for the final clipping, and the bounds are taken
		// from it before any transform.
		CompositeShape pathCopy = (CompositeShape)graphicsPath.deepClone();

		FloatRectangle bounds = pathCopy.getBounds().copy();

		// Evaluated left to right: the radius is divided by 3, multiplied by the font size and
		// divided by 116, so radius 6 at font size 58 gives 6 / 3 * 58 / 116 = 1.
		float scale = (float)effectiveData.getBlurRadius() / blurScale * font.getFontSize() / distanceScale ;


		// The blur scale is split between the axes by each side's share of width plus height,
		// rounded up, plus 2; a 30 by 10 box with scale 1 gives ceil(0.75) + 2 = 3 for X and
		// ceil(0.25) + 2 = 3 for Y.
		int paddingX = TypeCasts.toInt32(SystemMath.ceiling(bounds.getWidth() / (bounds.getHeight() + bounds.getWidth()) * scale), 14) + 2;
		int paddingY = TypeCasts.toInt32(SystemMath.ceiling(bounds.getHeight() / (bounds.getHeight() + bounds.getWidth()) * scale), 14) + 2;

		// Only pathClone receives the shadow offset, while pathCopy stays in place.
		CompositeShape pathClone = (CompositeShape)graphicsPath.deepClone();
		FloatRectangle pathCopy1 = bounds.copy();
		Matrix shadowTransform = createShadowTransform(pathCopy1, font.getFontSize());

		pathClone.transform(shadowTransform);

		// Both outlines are moved so the bounds' top-left lands at (paddingX, paddingY), leaving a
		// blank margin for the blur to spread into.
		Matrix matrix = new Matrix(1, 0, 0, 1, -bounds.getX() + paddingX, -bounds.getY() + paddingY);

		pathClone.transform(matrix);
		pathCopy.transform(matrix);

		// The surface is the bounds plus the padding on each side.
		int surfaceWidth = TypeCasts.toInt32(bounds.getWidth() + 2 * paddingX, 13);
		int surfaceHeight = TypeCasts.toInt32(bounds.getHeight() + 2 * paddingY, 13);
		ArcPath pathSurface = new ArcPath(surfaceWidth, surfaceHeight, 2498570);
		try
		{
			if (renderContext.getCanvas() != null)
			{
				pathSurface.setResolution(renderContext.getCanvas().getHorizontalResolution(), renderContext.getCanvas().getVerticalResolution());
			}

			Canvas surfaceGraphics = ShadowFilterFactory.createFormat(pathSurface, renderContext);
			
			try
			{
				surfaceGraphics.clear(ArgbColor.TRANSPARENT.copy());

				if (fillData != null && fillData.getFillType() != 0)
				{
					// The shifted outline is painted pure red with the fill's alpha; tintPixels
					// reads the red byte as coverage, so this colour is a mask and never shown.
					SolidBrush brush = new SolidBrush(ArgbColor.fromArgb(fillData.getForeColor().getA() & 0xff, 255, 0, 0).copy());

					surfaceGraphics.fillPath(brush, pathClone);
				}
			}
			finally
			{
				if (surfaceGraphics != null)
				{
					surfaceGraphics.dispose();
				}
			}

			// The cast requires effectiveData to be an InnerShadowEffectiveData.
			ArgbColor color = ((InnerShadowEffectiveData)effectiveData).getShadowColorValue().copy();

			// For fill type 1 with a translucent fore colour, the shadow alpha is scaled by that
			// alpha: shadow alpha 200 with fore alpha 51 gives 200 * 0.2 = 40.
			if (fillData.getFillType() == 1 && (fillData.getForeColor().getA() & 0xff) != 255)
			{
					ArgbColor.fromArgb(TypeCasts.toInt32((color.getA() & 0xff) * ((fillData.getForeColor().getA() & 0xff) / 255f),13), color.copy()).copyTo(color);
			}

			// Tinting comes before blurring so the blur softens the edge between the transparent
			// shifted shape and the coloured area around it.
			tintPixels(pathSurface, color.copy());
			BlurEffect.blurChannel(pathSurface, scale, 3, 3);

			ArcPath pathSurfaceBlur = new ArcPath(surfaceWidth, surfaceHeight, pathSurface.getPixelFormat());
			try {
				Canvas surfaceBlurGraphics = ShadowFilterFactory.createFormat(pathSurfaceBlur, renderContext);
				try {
					surfaceBlurGraphics.clear(ArgbColor.TRANSPARENT.copy());

					// Filling the unshifted outline with the blurred bitmap as its texture keeps
					// only the part of the shadow that falls inside the original shape.
					TextureBrush textureBrush = new TextureBrush(pathSurface);
					try {
						surfaceBlurGraphics.fillPath(textureBrush, pathCopy);
					}
					finally {
						if (textureBrush != null) textureBrush.dispose();
					}


					// Undoes the earlier translation so the surface's origin maps back to page
					// coordinates.
					float posX = bounds.getX() - paddingX;
					float posY = bounds.getY() - paddingY;

					drawResult(renderContext, pathSurfaceBlur, posX, posY, pathSurfaceBlur.getWidth(), pathSurfaceBlur.getHeight());
				}
				finally {
					if (surfaceBlurGraphics != null) surfaceBlurGraphics.dispose();
				}
			}
			finally {
				if (pathSurfaceBlur != null) pathSurfaceBlur.dispose();
			}
		}
		finally
		{
			if (pathSurface != null)
			{
				pathSurface.dispose();
			}
		}
	}

	/**
	 * Turns the red mask into a shadow around it. Pixels with red 0 lie outside the shifted shape
	 * and take the shadow alpha. Fully covered opaque pixels become transparent, and partly
	 * covered or translucent ones take alpha from what remains. Every pixel's colour bytes become
	 * the shadow colour.
	 */
	private void tintPixels(ArcPath pathSurface, ArgbColor color)
	{
		byte[] pixelData = ShadowFilterFactory.getPixelData(pathSurface);

		byte a = color.getA();
		byte r = color.getR();
		byte g = color.getG();
		byte b = color.getB();

		// Equals the shadow alpha over 255; alpha 128 gives 1 - 127 / 255, about 0.502.
		float tintScale = 1f - (float)(255 - (color.getA() & 0xff)) / 255f;

		// pixels are stored as B, G, R, A
		for (int offset = 0; offset < pixelData.length; )
		{
			int pixelOffset = offset;
			offset++;
			int db4 = pixelOffset;
			pixelOffset = offset;
			offset++;
			int dg4 = pixelOffset;
			pixelOffset = offset;
			offset++;
			int dr4 = pixelOffset;
			pixelOffset = offset;
			offset++;

			int dd4 = pixelOffset;
			// da is the red byte, the coverage written by render, and da1 below is the pixel's
			// alpha.
			byte da = pixelData[dr4];
			if ((da & 0xff) != 0)
			{
				byte da1 = pixelData[dd4];

				if ((da & 0xff) == 255)
				{
					if ((da1 & 0xff) == 255)
					{
						pixelData[dd4] = 0;
					}
					else
					{
						// With tintScale 0.502 and pixel alpha 200 this gives 55 * 0.502, about
						// 27.6, before the byte conversion.
						pixelData[dd4] = TypeCasts.toByte((255 - (da1 & 0xff)) * tintScale, 13);
					}
				}
				else
				{
					if ((da1 & 0xff) == 255)
					{
						// An opaque but partly red pixel keeps the uncovered share as alpha, so
						// red 192 gives 63.
						pixelData[dd4] = (byte)(255 - (da & 0xff));
					}
					else
					{
						pixelData[dd4] = TypeCasts.toByte((255 - (da1 & 0xff)) * tintScale * ((da & 0xff) / 255f),13);
					}
				}
			}
			else {
				pixelData[dd4] = a;
			}

			pixelData[db4] = b;
			pixelData[dg4] = g;
			pixelData[dr4] = r;
		}

		ShadowFilterFactory.setPixelData(pathSurface, pixelData);
	}

	/**
	 * Passes the bitmap through the cache helper, encodes it as PNG in memory and draws that image
	 * fitted into the rectangle at the given origin and size.
	 */
	private void drawResult(BaseRenderer renderContext, ArcPath surface, float originX, float originY, float pathWidth, float pathHeight)
	{
		GraphicsHelper.drawWithCache(surface);

		MemoryStream memoryStream = new MemoryStream();
		try {
			surface.save(memoryStream, ImageFormat.png());

			PPImage imgData = new PPImage(memoryStream.toArray());
			FloatRectangle rect = new FloatRectangle(originX, originY, pathWidth, pathHeight);
			renderContext.drawImageFit(imgData, rect, new ImageOptions());
		}
		finally {
			if (memoryStream != null) memoryStream.dispose();
		}
	}

	/**
	 * Builds a shift of the effect distance, scaled by font size over 116, along the shadow
	 * direction. Rotating about the bounds centre, moving along x by minus the distance and
	 * rotating back leaves only a turned shift; distance 10 at font size 58 gives 5. With zero
	 * direction and distance, the identity matrix is returned.
	 */
	private Matrix createShadowTransform(FloatRectangle pathBounds, float size)
	{
		float direction = effectiveData.getDirection();
		float limitedDistance = (float)(effectiveData.getDistance() * size / distanceScale);

		FloatRectangle pathBoundsCopy = pathBounds.copy();
		float centerX = pathBoundsCopy.getX() + pathBoundsCopy.getWidth() / 2F;
		float centerY = pathBoundsCopy.getY() + pathBoundsCopy.getHeight() / 2F;

		Matrix matrix = new Matrix();
		if (direction != 0 || limitedDistance != 0)
		{
			Matrix rotateMatrix = new Matrix();
			rotateMatrix.rotateAround(direction, new PointD(centerX, centerY));
			rotateMatrix.translate2(-limitedDistance, 0);
			rotateMatrix.rotateAround(-direction, new PointD(centerX, centerY));
			matrix.multiplyInOrder(rotateMatrix, 1);
		}

		return matrix;
	}
}

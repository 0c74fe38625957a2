package com.aspose.slides;

/** 
 Generates bitmap as displaying glow effect for shape
 It can be done by rendering shape in bitmap which has padding size equal to glow's radius.
 Then we simply apply low passed filter(blurring) on this bitmap by using shape's glow color.
*/
class GlowEffectRenderer
{


	/** 
	 Current glow color 
	*/
	private com.aspose.slides.internal.drawing2.ArgbColor glowColor = new com.aspose.slides.internal.drawing2.ArgbColor();


	/** 
	 Current glow radius 
	*/
	private double radius;
	/** 
	 Creates a new GlowEffectRenderer object.
	 
	 @param glow {@link com.aspose.slides.IGlow} object.
	*/
	public GlowEffectRenderer(IGlow glow)
	{
		if (glow == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("glowEffectiveData is null.");
		}
		((ColorFormatImpl)glow.getColor()).getColorData().copyTo(this.glowColor);
		this.radius = glow.getRadius();
	}
	/** 
	 Creates a new GlowEffectRenderer object.
	 
	 @param glowEffectiveData {@link IGlowEffectiveData} object.
	*/
	public GlowEffectRenderer(IGlowEffectiveData glowEffectiveData)
	{
		if (glowEffectiveData == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("glowEffectiveData is null.");
		}
		((GlowEffectiveData)glowEffectiveData).getColorData().copyTo(this.glowColor);
		this.radius = glowEffectiveData.getRadius();
	}
	/** 
	 Renders glow effect
	 
	 @param context Render context to draw on.
	 @param shape Shape to be rendered.
	 @param fillFormatState Shape's fill state.
	 @param shapeStyle Shape's line state.
	 @param bound Shape's bounds.
	*/
	public final void renderGlow(BaseRenderer context, com.aspose.slides.internal.drawing2d.CompositeShape shape, ShapeFillParams fillFormatState, LineStyler shapeStyle, ShapeFrame bound)
	{

		boolean dofill = true;
		boolean dodraw = true;

		// Skip a missing or empty fill, or a type 1 fill whose color is almost fully transparent.
		if (fillFormatState == null || fillFormatState.getFillType() == 0 || fillFormatState.getFillType() == 1
			&& (fillFormatState.getForeColor().getAlpha() & 0xFF) <= 1)
		{
			dofill = false;
		}

		// As with the fill, && binds tighter than ||, so the alpha test applies only to fill type
		// 1. A null or hidden line style skips the outline.
		if (shapeStyle == null || !shapeStyle.isVisible() || shapeStyle.getFillFormatState().getFillType() == 0 ||
			shapeStyle.getFillFormatState().getFillType() == 1
			&& (shapeStyle.getFillFormatState().getForeColor().getAlpha() & 0xFF) <= 1)
		{
			dodraw = false;
		}

		// With neither outline nor fill there is nothing to glow, so nothing is allocated.
		if (!dofill && !dodraw)
		{
			return;
		}

		com.aspose.slides.internal.drawing2.ArcPath bitmap = null;
		float shapeLineWidth = 0;
		float gx = 0f;
		float gy = 0f;
		// Disposed in finally, the clone replaces it once created.
		com.aspose.slides.internal.drawing2d.CompositeShape clonedShape = shape;

		try
		{
			// The geometry is translated below. Working on a deep clone leaves the caller's shape
			// where it was.
			clonedShape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape.deepClone(), com.aspose.slides.internal.drawing2d.CompositeShape.class);

			if (shapeStyle != null && shapeStyle.isVisible())
			{
				// Only a visible line widens the margin.
				shapeLineWidth = (float)shapeStyle.getWidth();
			}

			com.aspose.slides.internal.drawing2.FloatRectangle pathRectangle = clonedShape.getBounds();

			// The bitmap is larger than the shape by 2*radius and 2*line width to leave room for the glow.
			double d1 = radius;
			com.aspose.slides.internal.drawing2.ArgbColor c1 = this.glowColor.copy();

			// Example: a 100 x 40 path with a 2 px line and radius 10 gives a 124 x 64 bitmap.
			bitmap = new com.aspose.slides.internal.drawing2.ArcPath(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(pathRectangle.getWidth() + 2.0f * shapeLineWidth + 2.0 * d1, 14),
				com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(pathRectangle.getHeight() + 2.0f * shapeLineWidth + 2.0 * d1, 14));
			if (context.getCanvas() != null)
				bitmap.setResolution(context.getCanvas().getHorizontalResolution(), context.getCanvas().getVerticalResolution());

			com.aspose.slides.internal.drawing2.PointD offsetPoint = new com.aspose.slides.internal.drawing2.PointD(
				(float)(pathRectangle.getX() - (shapeLineWidth + d1)),
				(float)(pathRectangle.getY() - (shapeLineWidth + d1)));

			com.aspose.slides.internal.drawing2d.Matrix mtx = new com.aspose.slides.internal.drawing2d.Matrix();
			mtx.translate2(-offsetPoint.getX(), -offsetPoint.getY());

			// This is shape geometry. So we need to translate it into bitmap rendering area. So translate must be applied for shape to be paint appropriate position.
			// offsetPoint contains the reference.
			clonedShape.transform(mtx);

			com.aspose.slides.internal.drawing2.Canvas g = null;

			try
			{
				g = ShadowFilterFactory.createFormat(bitmap, context);

				// Cleared to alpha 0 so that pixels the shape never touches stay out of the mask.
				g.clear(com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(0).copy());

				if (dodraw)
				{
					com.aspose.slides.internal.drawing2.Pen pen = shapeStyle.toPen();
					try
					{
						// The outline is drawn in the glow color, not in the line's own paint.
						pen.setPaint(c1.copy());
						g.drawPen(pen, clonedShape);
					}
					finally
					{
						if (pen != null) pen.dispose();
					}
				}

				if (dofill)
				{
					com.aspose.slides.internal.drawing2.TransformablePaint brush = new FillBrushBuilder(fillFormatState).createPaint();
					try
					{
						// The translation is appended to the brush transform so that gradients or
						// textures move with the translated geometry.
						com.aspose.slides.internal.drawing2d.Matrix brushMatrix = ShadowFilterFactory.getTransform(brush);
						brushMatrix.multiplyInOrder(mtx, 1);
						ShadowFilterFactory.setTransform(brush, brushMatrix);

						g.drawPaint(brush, clonedShape);
					}
					finally
					{
						if (brush != null) brush.dispose();
					}
				}
			}
			finally
			{
				if (g != null) g.dispose();
			}

			// Bytes are B, G, R, A per pixel. Every pixel takes the glow color. Fully opaque
			// pixels get the glow alpha, while partly covered edge pixels keep their own alpha,
			// which feeds the mask.
			byte[] rgbColorsSrc = ShadowFilterFactory.getPixelData(bitmap);
			int[] inblurRedArray = new int[rgbColorsSrc.length];
			int intIdx = 0;

			byte a = c1.getAlpha();
			byte b = c1.getBlue();
			byte grn = c1.getGreen();
			byte r = c1.getRed();

			for (int offset = 0; offset < rgbColorsSrc.length; offset += 4)
			{
				rgbColorsSrc[offset + 0] = b;
				rgbColorsSrc[offset + 1] = grn;
				rgbColorsSrc[offset + 2] = r;
				if ((rgbColorsSrc[offset + 3] & 0xFF) == 255)
				{
					rgbColorsSrc[offset + 3] = a;
				}
				inblurRedArray[intIdx++] = (rgbColorsSrc[offset + 3] & 0xFF);
			}

			// Divisors of the radius for the two blur passes.
			float kernelSize = 5.3f;
			int halfwidth = 3;
			float radValue = 6.0f;

			int[] blurredImage1 = new int[inblurRedArray.length];
			// Example: radius 10 blurs with 10 / 5.3 ≈ 1.89 here and with 10 / 6 ≈ 1.67 in the
			// second pass.
			BlurEffect.blurPixels(inblurRedArray, blurredImage1, bitmap.getWidth(), bitmap.getHeight(), radius / kernelSize, halfwidth);
			// Need to convert grey scale image to mask for rgb image as if calling ReplaceColor. Here opacity is set as below :
			int alphaValue = glowColor.getAlpha() & 0xFF;

			// Every pixel the first pass reached gets the full glow alpha, which widens the mask
			// past the shape. The second pass then softens its edge.
			for (int i = 0; i < blurredImage1.length; i++)
			{
				if (blurredImage1[i] != 0)
					blurredImage1[i] = alphaValue;
			}

			BlurEffect.blurPixels(blurredImage1, inblurRedArray, bitmap.getWidth(), bitmap.getHeight(), radius / radValue, halfwidth);

			int pixel = 0;
			// Write the blurred mask back into the alpha channel.
			for (int offset = 3; offset < rgbColorsSrc.length; offset += 4)
				rgbColorsSrc[offset] = (byte)inblurRedArray[pixel++];

			ShadowFilterFactory.setPixelData(bitmap, rgbColorsSrc);
			gx = offsetPoint.getX();
			gy = offsetPoint.getY();
			// The bitmap is placed back at offsetPoint, which undoes the translation, so the shape
			// inside lines up with the original geometry.
			drawBitmap(context, bitmap, gx, gy);
		}
		finally
		{
			if (bitmap != null) bitmap.dispose();
			if (clonedShape != null)
				clonedShape.dispose();
		}
	}
	public final com.aspose.slides.internal.drawing2.FloatRectangle getGlowBounds(com.aspose.slides.internal.drawing2d.CompositeShape shapePath, BaseRenderer context)
	{
		if (shapePath == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("shapePath is null");
		}
		com.aspose.slides.internal.drawing2.FloatRectangle bound = shapePath.getBounds();
		// Inflate grows each side by half the radius. Example: a 100 x 40 path with radius 10
		// becomes 110 x 50, shifted 5 up and 5 left.
		bound.inflate(new com.aspose.slides.internal.drawing2.SizeF((float)this.radius / 2f, (float)this.radius / 2f));
		return bound;
	}
	/** 
	 Draws Bitmap with specified offset to the specified render context, saved as PNG.
	 
	 @param context 
	 @param bitmap 
	 @param x 
	 @param y 
	*/
	private void drawBitmap(BaseRenderer context, com.aspose.slides.internal.drawing2.ArcPath bitmap, float x, float y)
	{
		// The bitmap goes through an in-memory PNG, which keeps the alpha channel, and is drawn
		// into a rectangle the size of the bitmap.
		com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream();
		try
		{
			bitmap.save(ms, com.aspose.slides.internal.imaging3.ImageFormat.png());
			context.drawImageFit(new PPImage(ms.toArray()), new com.aspose.slides.internal.drawing2.FloatRectangle(x, y, bitmap.getWidth(), bitmap.getHeight()), new ImageOptions());
		}
		finally
		{
			if (ms != null) ms.dispose();
		}
	}
}

/*
 * Draws a glow behind a text shape by deep-cloning its path, shifting it into an off-screen bitmap
 * padded by the glow radius plus the line width on every side, painting it there and drawing that
 * bitmap back onto the render context as a PNG. The constructor captures the glow color and radius
 * once, and renderGlow reads them on each call. Depending on radius and font size, renderGlow
 * either strokes and fills the path directly in the glow color or builds a blurred alpha mask. Its
 * two blur passes use divisors that interpolateRate takes from the font-height tables.
 */
package com.aspose.slides;

class GlowEffectRendererV2
{
    /**
     * Filled from the effective glow data in the constructor; renderGlow paints with copies of it
     * but reads the mask opacity from it directly.
     */
    private com.aspose.slides.internal.drawing2.ArgbColor glowColor;
    private double radius;

    /**
     * Only GlowEffectiveData instances work: any other IGlowEffectiveData implementation fails
     * with ClassCastException at the cast, and null throws ArgumentNullException.
     */
    public GlowEffectRendererV2(IGlowEffectiveData eGlow)
    {
        this.glowColor = new com.aspose.slides.internal.drawing2.ArgbColor();
        if (eGlow == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("glowEffectiveData is null.");
        }
        ((GlowEffectiveData)eGlow).getColorData().copyTo(glowColor);
        this.radius = eGlow.getRadius();
    }

    /**
     * portionProps must be non-null because it is dereferenced at once. Nothing is drawn unless
     * the portion has a fill of non-zero type or a visible line.
     */
    public final void renderGlow(BaseRenderer context, com.aspose.slides.internal.drawing2d.CompositeShape shape, PortionProperties portionProps)
    {
        // Nothing to render without a fill or a visible line.
        if ((portionProps.getFillData() != null && portionProps.getFillData().getFillType() != 0)
                || (portionProps.getLineData() != null && portionProps.getLineData().isVisible() == true))
        {
            // A zero radius or a fully transparent glow color gives nothing visible, so both
            // return before any bitmap is allocated.
            if (radius == 0)
                return;

            if ((glowColor.getAlpha() & 0xFF) == 0)
                return;

            com.aspose.slides.internal.drawing2.ArcPath bitmap = null;
            com.aspose.slides.internal.drawing2.Canvas g = null;
            com.aspose.slides.internal.drawing2.Pen lPen = null;
            // This local copy shadows the field for the rest of the method.
            double radius = this.radius;
            com.aspose.slides.internal.drawing2.ArgbColor c1 = glowColor.copy();
            try
            {
                if ((portionProps.getLineData() != null && portionProps.getLineData().isVisible()))
                {
                    lPen = portionProps.getLineData().toPen();
                }

                // The clone is what gets translated below, so the caller's geometry keeps its
                // coordinates; the finally block disposes the clone.
                shape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape.deepClone(), com.aspose.slides.internal.drawing2d.CompositeShape.class);

                com.aspose.slides.internal.drawing2.FloatRectangle pathRectangle = shape.getBounds();
                float shapeLineWidth = 0;
                if (lPen != null)
                {
                    shapeLineWidth = lPen.getWidth();
                }
                // Example: a 100 x 40 path with radius 5 and a 2-wide line gives a bitmap of 100 +
                // 2 * 7 = 114 by 40 + 14 = 54.
                bitmap = new com.aspose.slides.internal.drawing2.ArcPath(com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(pathRectangle.getWidth() + 2.0 * (radius + shapeLineWidth), 14),
                    com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(pathRectangle.getHeight() + 2.0 * (radius + shapeLineWidth), 14));

                if (context.getCanvas() != null)
                    bitmap.setDpi(context.getCanvas().getHorizontalResolution(), context.getCanvas().getVerticalResolution());

                // Top-left of the bitmap in page coordinates. With the path at x = 20 and the same
                // numbers, the bitmap starts at 13, and the translation below puts the path's left
                // edge at 7 inside it.
                com.aspose.slides.internal.drawing2.PointD offsetPoint = new com.aspose.slides.internal.drawing2.PointD(
                    (float)(pathRectangle.getX() - (shapeLineWidth + radius)),
                    (float)(pathRectangle.getY() - (shapeLineWidth + radius)));

                com.aspose.slides.internal.drawing2d.Matrix mtx = new com.aspose.slides.internal.drawing2d.Matrix();
                mtx.translate2(-offsetPoint.getX(), -offsetPoint.getY());

                // This is shape geometry. So we need to translate it into bitmap rendering area. So translate must be applied for shape to be paint appropriate position.
                // offsetPoint contains the reference.
                // transform shape path for drawing on image
                shape.transform(mtx);

                byte r, grn, b;

                // Font size chooses between the direct and blurred paths and also picks the blur
                // divisors.
                float fontheight = portionProps.getFontSize();

                // Example: radius 5 with font 18 fails the first test but passes the second, so it
                // is small. Radius 8 with font 12 passes the third. Radius 8 with font 14 passes
                // none and is blurred.
                boolean isSmallShadow = radius <= 4.0 && fontheight <= 26 ? true : (radius <= 6.0 && fontheight <= 20) ? true : (radius < 10.0 && fontheight <= 12) ? true : false;
                g = ShadowFilterFactory.createFormat(bitmap, context);

                if (!isSmallShadow)
                {
                    // This color is opaque and carries the glow alpha in its blue channel. The
                    // loop below reads that channel from byte 0 of each four-byte pixel as the
                    // mask value.
                    com.aspose.slides.internal.drawing2.ArgbColor txtGlowColor = com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(
                        0xFF,
                        0x00,
                        0x00,
                        c1.getAlpha() & 0xFF).copy();
                    // The cloned pen keeps the line's width and style; only its paint is replaced
                    // with the mask color.
                    if (portionProps.getLineData() != null && portionProps.getLineData().isVisible())
                    {
                        com.aspose.slides.internal.drawing2.Pen g_pen = com.aspose.slides.internal.xmlnames.TypeCasts.cast(lPen.deepClone(), com.aspose.slides.internal.drawing2.Pen.class);
                        try
                        {
                            g_pen.setPaint(txtGlowColor.copy());
                            g.drawPen(g_pen, shape);
                        }
                        finally
                        {
                            if (g_pen != null) g_pen.dispose();
                        }
                    }

                    if (portionProps.getFillData() != null && portionProps.getFillData().getFillType() != 0)
                    {
                        com.aspose.slides.internal.drawing2.SolidBrush g_brush = new com.aspose.slides.internal.drawing2.SolidBrush(txtGlowColor.copy());
                        try
                        {
                            g.drawPaint(g_brush, shape);
                        }
                        finally
                        {
                            if (g_brush != null) g_brush.dispose();
                        }
                    }

                    // Each pixel's blue byte is saved as mask intensity and then overwritten, with
                    // green and red, by the glow color. The alpha byte is set later from the
                    // blurred mask.
                    byte[] rgbColorsSrc = ShadowFilterFactory.getPixelData(bitmap);
                    int[] inblurRedArray = new int[rgbColorsSrc.length];

                    b = c1.getBlue();
                    grn = c1.getGreen();
                    r = c1.getRed();

                    int intIdx = 0;
                    for (int offset = 0; offset < rgbColorsSrc.length; offset += 4)
                    {
                        inblurRedArray[intIdx++] = (rgbColorsSrc[offset + 0] & 0xFF);
                        rgbColorsSrc[offset + 0] = b;
                        rgbColorsSrc[offset + 1] = grn;
                        rgbColorsSrc[offset + 2] = r;
                    }

                    // Divisors of the radius for the two blur passes, interpolated by font height.
                    float kernelSize = 1.0f;
                    int halfwidth = 3;
                    float radValue = 1.0f;

                    // Radius bands: up to 10 uses the low tables, above 10 up to 20 the mid
                    // tables, and above 20 the high tables. Example: radius 8 and font 20 lie
                    // between 16 and 24 in the low A table, giving 10.5 + (10.25 - 10.5) / 8 * 4 =
                    // 10.375, so the first pass gets 8 / 10.375 ≈ 0.77.
                    if (radius <= 10)
                    {
                        kernelSize = interpolateRate(fontHeights, lowRadiusRatesA, fontheight);
                        radValue = interpolateRate(fontHeights, lowRadiusRatesB, fontheight);
                    }
                    else if (radius > 10 && radius <= 20)
                    {
                        kernelSize = interpolateRate(fontHeights, midRadiusRatesA, fontheight);
                        radValue = interpolateRate(fontHeights, midRadiusRatesB, fontheight);
                    }
                    else
                    {
                        kernelSize = interpolateRate(fontHeights, highRadiusRatesA, fontheight);
                        radValue = interpolateRate(fontHeights, highRadiusRatesB, fontheight);
                    }

                    int[] blurredImage1 = new int[inblurRedArray.length];
                    BlurEffect.blurPixels(inblurRedArray, blurredImage1, bitmap.getWidth(), bitmap.getHeight(), radius / kernelSize, halfwidth);
                    // Need to convert grey scale image to mask for rgb image as if calling ReplaceColor. Here opacity is set as below :
                    int alphaValue = glowColor.getAlpha() & 0xFF;

                    for (int i = 0; i < blurredImage1.length; i++)
                        if (blurredImage1[i] != 0)
                            blurredImage1[i] = alphaValue;

                    BlurEffect.blurPixels(blurredImage1, inblurRedArray, bitmap.getWidth(), bitmap.getHeight(), radius / radValue, halfwidth);

                    int pixel = 0;
                    // Write the blurred mask back into the alpha channel.
                    for (int offset = 3; offset < rgbColorsSrc.length; offset += 4)
                        rgbColorsSrc[offset] = (byte)inblurRedArray[pixel++];

                    ShadowFilterFactory.setPixelData(bitmap, rgbColorsSrc);
                }

                else // small glow: draw directly without blurring
                {
                    // Small glows skip blurring: the outline is stroked in the glow color at a
                    // fifth of the radius, so radius 5 gives a 1-wide stroke.
                    if (portionProps.getLineData() != null && portionProps.getLineData().isVisible())
                    {
                        com.aspose.slides.internal.drawing2.Pen g_pen = com.aspose.slides.internal.xmlnames.TypeCasts.cast(lPen.deepClone(), com.aspose.slides.internal.drawing2.Pen.class);
                        // Pen width is a fifth of the glow radius.
                        try
                        {
                            g_pen.setPaint(c1.copy());
                            g_pen.setWidth((float)radius / 5.0f);
                            g.drawPen(g_pen, shape);
                        }
                        finally
                        {
                            if (g_pen != null) g_pen.dispose();
                        }
                    }

                    else
                    {
                        // Without a visible line, a new pen still outlines the shape so the small
                        // glow shows at its edges.
                        com.aspose.slides.internal.drawing2.Pen g_pen = new com.aspose.slides.internal.drawing2.Pen(c1.copy(), (float)radius / 5.0f);
                        try
                        {
                            g.drawPen(g_pen, shape);
                        }
                        finally
                        {
                            if (g_pen != null) g_pen.dispose();
                        }
                    }

                    if (portionProps.getFillData() != null && portionProps.getFillData().getFillType() != 0)
                    {
                        com.aspose.slides.internal.drawing2.SolidBrush g_brush = new com.aspose.slides.internal.drawing2.SolidBrush(c1.copy());
                        try
                        {
                            g.drawPaint(g_brush, shape);
                        }
                        finally
                        {
                            if (g_brush != null) g_brush.dispose();
                        }
                    }
                }

                // Both paths end here, placing the bitmap at the offset point so the padding
                // centers the glow around the shape.
                drawBitmap(context, bitmap, offsetPoint.getX(), offsetPoint.getY());
            }
            finally
            {
                // Releases the pen, bitmap, canvas and cloned shape even when drawing throws.
                if (lPen != null) lPen.dispose();
                if (bitmap != null) bitmap.dispose();
                if (g != null) g.dispose();
                if (shape != null) shape.dispose();
            }
        }
    }

    /**
     * Each rate table has eleven entries matching fontHeights by index. The A tables divide the
     * radius for the first blur pass and the B tables for the second, so a larger rate gives a
     * smaller blur value.
     */
    private static final float[] lowRadiusRatesA = { 17.5f, 17.5f, 14.5f, 14.5f, 10.5f, 10.25f, 8.25f, 7.25f, 7.25f, 5.25f, 4.25f };
    private static final float[] lowRadiusRatesB = { 17.5f, 17.5f, 17.5f, 17.5f, 17.5f, 14.25f, 10.5f, 10.5f, 6.25f, 5.25f, 4.75f };

    private static final float[] midRadiusRatesA = { 33.0f, 24.5f, 20.0f, 18.0f, 16.5f, 12.25f, 10.5f, 8.5f, 7.0f, 5.0f, 4.0f };
    private static final float[] midRadiusRatesB = { 33.0f, 24.0f, 20.0f, 18.0f, 18.5f, 12.25f, 10.5f, 8.5f, 7.0f, 5.5f, 4.5f };

    private static final float[] highRadiusRatesA = { 41.5f, 35.5f, 27.5f, 22.5f, 17.5f, 13.0f, 10.5f, 8.25f, 6.5f, 5.0f, 4.0f };
    private static final float[] highRadiusRatesB = { 41.5f, 35.5f, 27.5f, 22.5f, 17.5f, 13.5f, 11.0f, 8.25f, 6.75f, 5.0f, 4.25f };

    /**
     * Sample font sizes in ascending order; interpolateRate's bracketing search and end clamps
     * depend on that order.
     */
    private static final float[] fontHeights = { 4.0f, 6.0f, 8.0f, 12.0f, 16.0f, 24.0f, 32.0f, 48.0f, 64.0f, 96.0f, 128.0f };


    /**
     * Encodes the bitmap as PNG in memory and draws it into a rectangle of the bitmap's own pixel
     * width and height at (x, y).
     */
    private void drawBitmap(BaseRenderer context, com.aspose.slides.internal.drawing2.ArcPath bitmap, float x, float y)
    {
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

    /**
     * Looks up fontHeight against the sample heights and linearly interpolates between the two
     * neighbouring rates. Throws ArgumentException if the two arrays differ in length.
     */
    private float interpolateRate(float[] fontHeights, float[] rates, double fontHeight)
    {
        if (fontHeights.length != rates.length)
        {
            throw new com.aspose.slides.exceptions.ArgumentException("fontHeight and rates should have same number of elements");
        }

        // Start at the extreme float values so the first sample replaces both bounds.
        float maxHeight = -3.4028234663852886e+38f;
        float minHeight = 3.4028234663852886e+38f;
        float rate = 1.0f;
        for (float h : fontHeights)
        {
            if (maxHeight < h)
            {
                maxHeight = h;
            }
            if (minHeight > h)
            {
                minHeight = h;
            }
        }
        // Out-of-range sizes clamp to the end rates: font 2 returns rates[0], and font 200 returns
        // the last rate.
        if (fontHeight >= maxHeight)
        {
            return rates[rates.length - 1];
        }
        else if (fontHeight <= minHeight)
        {
            return rates[0];
        }

        int index1 = 0, index2 = 0;
        // The first sample above fontHeight closes the bracket. Since fontHeight exceeds the
        // minimum here, i is at least 1 and index1 is never negative. An exact match uses one
        // index.
        for (int i = 0; i < fontHeights.length; ++i)
        {
            if (fontHeight < fontHeights[i])
            {
                index1 = i - 1;
                index2 = i;
                break;
            }
            else if (fontHeight == fontHeights[i])
            {
                index1 = i;
                index2 = i;
                break;
            }
        }

        if (index1 == index2)
        {
            rate = rates[index1];
        }
        else
        {
            // Example: font 20 with samples 16 and 24 and rates 10.5 and 10.25 gives 10.5 - 0.25 /
            // 8 * 4 = 10.375.
            rate = (float)(rates[index1] + (rates[index2] - rates[index1]) / (fontHeights[index2] - fontHeights[index1]) * (fontHeight - fontHeights[index1]));
        }

        return rate;
    }
}

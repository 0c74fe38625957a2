/*
 * Draws an outer shadow for a run of text. The glyph outlines are cloned and moved by a transform
 * built from the shadow's skew, scale, direction and distance. They are then rasterised into an
 * offscreen ARGB bitmap as an intensity mask, blurred on the alpha channel, tinted with the shadow
 * colour, and drawn back into the renderer as a PNG. The constructor reads the shadow settings
 * once, render runs this pipeline, and computeShadowTransform with getBlurScale supplies the
 * geometry. Font size, and whether the context is a Chart3DStyle, tune both the blur and the
 * offset.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PaintFactory;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.transforms.ShapeMatrixHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;

/**
 *   Renders outer shadow effect on PortionProperties.
 */
class OuterShadowRenderer2
{
    private double blurRadius;
    private float direction;
    private double distance;
    private com.aspose.slides.internal.drawing2.ArgbColor shadowColor = new com.aspose.slides.internal.drawing2.ArgbColor();
    private byte rectangleAlign;
    private double skewHorizontal;
    private double skewVertical;
    private boolean rotateWithShape;
    private double scaleHorizontal;
    private double scaleVertical;
    /**
     * Passed, together with getBlurScale's result, to FontScaleMath.interpolateScale when the
     * shadow distance is scaled by font size.
     */
    private final float minBlurFactor = 0.75f;
    private final float maxBlurSize = 48f;
    private final float defaultDelta = 3.0f;
    private final int sampleCount = 4;

    /**
     * Reads every setting once at construction, and the colour goes through copyTo into the
     * renderer's own ArgbColor. The cast means shadowData must be an OuterShadowEffectiveData, or
     * a ClassCastException is thrown.
     */
    OuterShadowRenderer2(IOuterShadowEffectiveData shadowData)
    {
        blurRadius = shadowData.getBlurRadius();
        direction = shadowData.getDirection();
        distance = shadowData.getDistance();
        ((OuterShadowEffectiveData)shadowData).getShadowColorValue().copyTo(shadowColor);
        rectangleAlign = shadowData.getRectangleAlign();
        skewHorizontal = shadowData.getSkewHorizontal();
        skewVertical = shadowData.getSkewVertical();
        rotateWithShape = shadowData.getRotateShadowWithShape();
        scaleHorizontal = shadowData.getScaleHorizontal();
        scaleVertical = shadowData.getScaleVertical();
    }

    public final void render(BaseRenderer shapeContext, CompositeShape fontShape, PortionProperties portion)
    {
        // When the text produced no shapes there is nothing to shadow, so no bitmap is allocated.
        if (fontShape.getShapeCount() == 0)
            return;

        final float fontHeight = portion.getFontSize();
        ShapeFrame shapeFrame = portion.getInitialShapeFrame();
        Matrix textMatrix;
        // A Chart3DStyle context selects the alternative set of factors in getBlurScale.
        boolean is3D = TypeCasts.isInstance2(shapeContext, Chart3DStyle.class);
        // At 100% scale on both axes the transform pivots on the portion's initial frame bounds;
        // otherwise it pivots on the glyph bounds, so scaling happens around the text itself.
        if (scaleHorizontal == 100 && scaleVertical == 100)
        {
            textMatrix = computeShadowTransform(
                portion,
                shapeFrame.getBounds(),
                ShapeMatrixHelper.createMatrix(Shape.fromFrame(shapeFrame)),
                fontHeight,
                is3D);
        }
        else
        {
            textMatrix = computeShadowTransform(
                portion,
                fontShape.getRootNode().getBounds(),
                ShapeMatrixHelper.createMatrix(Shape.fromFrame(shapeFrame)),
                fontHeight,
                is3D);
        }

        CompositeShape transformedImage = null;

        ArcPath drawPath = null;

        Pen pen = null;
        TransformablePaint paint = null;
        
        try 
        {
            // Works on a deep clone so the caller's fontShape keeps its geometry.
            transformedImage = TypeCasts.cast(fontShape.deepClone(), CompositeShape.class);
            transformedImage.applyTransform(textMatrix);
            
            // The bitmap spans the transformed text plus blurRadius and 2 units of padding on each
            // side, giving the blur room to spread. For example, a 100 x 20 box with blurRadius 6
            // gives a 116 x 36 bitmap.
            int padding = 2;
            com.aspose.slides.internal.drawing2.FloatRectangle textBox = transformedImage.getRootNode().getBounds();
            final com.aspose.slides.internal.drawing2.PointD rectangleCorner = new com.aspose.slides.internal.drawing2.PointD(
                textBox.getX() - (float)blurRadius - padding,
                textBox.getY() - (float)blurRadius - padding);
            
            // Shifts the shape so the padded corner lands at pixel (0,0). rectangleCorner is used
            // again at the end to put the image back in place.
            transformedImage.applyTransform(new Matrix(1f, 0, 0, 1f, -rectangleCorner.getX(), -rectangleCorner.getY()));

            // 32bpp ARGB pixel format
            drawPath = new ArcPath(TypeCasts.toInt32(Double.valueOf(textBox.getWidth() + 2 * padding + 2.0 * blurRadius), 14), 
                                    TypeCasts.toInt32(Double.valueOf(textBox.getHeight() + 2 * padding + 2.0 * blurRadius), 14), 2498570);
            Canvas graphics = ShadowFilterFactory.createFormat(drawPath, shapeContext);
            try
            {
                // Starts from all-zero pixels, so untouched areas yield a zero mask.
                graphics.clear(ArgbColor.fromArgb(0).copy());
                FontFaceCandidate fontFace = portion.getFont();

                // Only a visible outline contributes a stroke. A portion without fill data falls
                // back to the default paint.
                pen = portion.getLineData() != null && portion.getLineData().isVisible() ? portion.getLineData().toPen() : null;
                FillBrushBuilder fillSource = new FillBrushBuilder(portion.getFillData());
                paint = portion.getFillData() != null ? fillSource.createPaint() : PaintFactory.getDefaultPaint();

                if (pen != null && pen.getWidth() > 0)
                {
                    // For a solid pen (brush type 0) the shadow colour is blended with the pen
                    // colour's level. The low byte of the result becomes the blue channel of an
                    // opaque pen, which is the channel the mask later reads.
                    ArgbColor origColor = shadowColor.copy();
                    if (pen.getBrushType() == 0)
                        ShadowFilterFactory.blendColor(shadowColor.copy(), ArgbColor.fromArgb(pen.getPaint().toArgb()).getLevel()).copyTo(origColor);

                    // Stroke width follows the horizontal shadow scale, so a 2-unit pen at
                    // scaleHorizontal 150 strokes 3 units wide.
                    Pen borderPen = new Pen(ArgbColor.fromArgb(255, 0, 0, origColor.toArgb() & 0xff).copy(), pen.getWidth()*(float)(scaleHorizontal / 100));
                    try
                    {
                        graphics.strokeShape(borderPen, transformedImage);
                    }
                    finally { if (borderPen != null) { borderPen.dispose(); } }
                }

                if (paint != null)
                {
                    SolidBrush solidBrush = TypeCasts.cast(paint, SolidBrush.class);
                    // The same blue-channel encoding as the stroke, blended with the fill colour's
                    // level when the paint is a solid brush.
                    ArgbColor origColor = shadowColor.copy();
                    if (solidBrush != null)
                        ShadowFilterFactory.blendColor(shadowColor.copy(), ArgbColor.fromArgb(solidBrush.getData().toArgb()).getLevel()).copyTo(origColor);

                    SolidBrush brush =
                        new SolidBrush(ArgbColor.fromArgb(255, 0, 0, origColor.toArgb() & 0xff).copy());
                    try
                    {
                        // Italic faces get an extra thin stroke, 2% of the face scale, on top of
                        // the fill.
                        if (fontFace.isItalic())
                        {
                            Pen fontBorderPen = new Pen(brush, fontFace.getScale() * 0.02f);
                            try
                            {
                                graphics.strokeShape(fontBorderPen, transformedImage);
                            }
                            finally { if (fontBorderPen != null) { fontBorderPen.dispose(); } }
                        }

                        if (solidBrush != null)
                        {
                            // A solid fill whose level (the byte blended above) is zero is not
                            // filled, so only the stroke, if any, reaches the mask.
                            if ((solidBrush.getData().getLevel() & 0xff) > 0)
                                graphics.fillShape(brush, transformedImage);
                        }
                        else
                        {
                            graphics.fillShape(brush, transformedImage);
                        }
                    }
                    finally { if (brush != null) { brush.dispose(); } }
                }
            }
            finally { if (graphics != null) { graphics.dispose(); } }

            byte[] drawImageData = ShadowFilterFactory.getPixelData(drawPath);

            int[] alpha1 = new int[drawImageData.length];
            int counter = 0;
            byte redColor = shadowColor.getRed();
            byte greenColor = shadowColor.getGreen();
            byte blueColor = shadowColor.getBlue();
            // Steps 4 bytes per pixel in B, G, R, A order, filling alpha1 with one mask value per
            // pixel.
            for (int offset = 0; offset < drawImageData.length; offset += 4)
            {
                // Mask value = alpha times blue, shifted right by 8. For example, an opaque pixel
                // with blue 200 gives 255*200>>8 = 199.
                alpha1[counter++] = (byte)(((drawImageData[offset + 3] & 0xff) * (drawImageData[offset] & 0xff) >> 8)) & 0xff;

                // The colour channels (B, G, R) take the shadow colour here. The alpha byte is
                // replaced after the blur.
                drawImageData[offset] = blueColor;
                drawImageData[offset + 1] = greenColor;
                drawImageData[offset + 2] = redColor;
            }

            final int[] targetAlpha = new int[alpha1.length];

            // Portions that carry their own outer shadow blur with blurRadius / 3 (9 gives 3.0)
            // over 4 passes. All others use a font-scaled radius with 3 passes, or 4 passes when
            // distance < 2 and blurRadius <= 4.
            if (portion.hasOuterShadow())
            {
                BlurEffect.blurPixels(alpha1, targetAlpha, drawPath.getWidth(), drawPath.getHeight(), blurRadius / 3.0, 4);
            }
            else
            {
                float normalizedBlur = FontScaleMath.getScaledFontFactor(fontHeight, (float)blurRadius);
                int passes = 3;
                if (distance < 2 && blurRadius <= 4)
                    passes = 4;
                
                BlurEffect.blurPixels(alpha1, targetAlpha, drawPath.getWidth(), drawPath.getHeight(), normalizedBlur, passes);
            }

            counter = 0;
            // Writes the blurred mask into each pixel's alpha byte (offset 3 in every 4),
            // producing a shadow-coloured image whose opacity is the blurred mask.
            for (int offset = 3; offset < drawImageData.length; offset += 4)
            {
                drawImageData[offset] = (byte)targetAlpha[counter++];
            }

            ShadowFilterFactory.setPixelData(drawPath, drawImageData);

            com.aspose.slides.internal.io2.MemoryStream memoryStream = new com.aspose.slides.internal.io2.MemoryStream();
            try
            {
                // The bitmap is encoded as PNG in memory and rebuilt as a PPImage. drawImageFit
                // then places it at rectangleCorner at the bitmap's pixel size, undoing the
                // earlier shift.
                drawPath.saveTo(memoryStream, ImageFormat.png());

                PPImage image = new PPImage(memoryStream.toArray());
                shapeContext.drawImageFit(
                    image,
                    new FloatRectangle(
                        rectangleCorner.getX(),
                        rectangleCorner.getY(),
                        drawPath.getWidth(),
                        drawPath.getHeight()),
                    new ImageOptions());
            }
            finally { if (memoryStream != null) { memoryStream.dispose(); } }
        }
        finally
        {
            // Runs even when drawing throws. Each resource may still be null if an earlier step
            // failed, hence the checks.
            if (pen != null) { pen.dispose(); }
            if (paint != null) { paint.dispose(); }
            if (drawPath != null) { drawPath.dispose(); }
            if (transformedImage != null) { transformedImage.dispose(); }
        }
    }

    /**
     * Combines, in order: the shape's own matrix (only when the shadow does not rotate with the
     * shape), a skew and a scale that both pivot on the aligned origin, and an offset along
     * direction. Any step whose settings are neutral is skipped.
     */
    public final Matrix computeShadowTransform(
        PortionProperties portionProps,
        FloatRectangle shapeBounds,
        Matrix transformation,
        float fontHeight,
        boolean appearance)
    {
        Matrix resultMatrix = new Matrix();
        if (!rotateWithShape)
        {
            resultMatrix.multiplyInOrder(transformation, 1);
        }

        // Skew and scale each translate to this point, apply their operation and translate back,
        // so the point chosen by rectangleAlign stays fixed.
        final com.aspose.slides.internal.drawing2.PointD rectangleOrigin = OuterShadowRenderer.getAlignedOrigin(shapeBounds.copy(), rectangleAlign);
        float centerX = rectangleOrigin.getX();
        float centerY = rectangleOrigin.getY();

        if (skewHorizontal != 0 || skewVertical != 0)
        {
            Matrix skewMatrix = new Matrix();
            skewMatrix.translate2(centerX, centerY);
            // Skew angles are in degrees: 45 becomes tan(pi/4) = 1, a shear factor of 1.
            skewMatrix.shear2(
                (float)SystemMath.tan(skewHorizontal / 180 * 3.141592653589793),
                (float)SystemMath.tan(skewVertical / 180 * 3.141592653589793));
            skewMatrix.translate2(-centerX, -centerY);
            resultMatrix.multiplyInOrder(skewMatrix, 1);
        }

        // Zero on both axes, or exactly 100 on both, means no scaling. Otherwise 150 and 50 become
        // factors 1.5 and 0.5.
        if ((scaleHorizontal != 0 || scaleVertical != 0) && !(scaleHorizontal == 100 && scaleVertical == 100))
        {
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.translate2(centerX, centerY);
            scaleMatrix.scale((float)(scaleHorizontal / 100), (float)(scaleVertical / 100));
            scaleMatrix.translate2(-centerX, -centerY);
            resultMatrix.multiplyInOrder(scaleMatrix, 1);
        }

        if (direction != 0 || distance != 0)
        {
            Matrix offsetMatrix = new Matrix();
            // Rotating by direction, shifting along x and rotating back turns an x shift into a
            // shift of the same length at the direction angle.
            offsetMatrix.rotateAround(direction, new com.aspose.slides.internal.drawing2.PointD(centerX, centerY));
            float blurMultiplier = 1f;
            // Only portions without their own outer shadow, and with a known font size, have their
            // distance scaled by font size.
            if (!portionProps.hasOuterShadow() && !FloatHelper.isNaN(fontHeight))
            {
                blurMultiplier = FontScaleMath.interpolateScale(fontHeight, minBlurFactor, maxBlurSize, getBlurScale(fontHeight, appearance));
            }
            
            offsetMatrix.translate2((float)(distance * blurMultiplier), 0);
            offsetMatrix.rotateAround(-direction, new com.aspose.slides.internal.drawing2.PointD(centerX, centerY));
            resultMatrix.multiplyInOrder(offsetMatrix, 1);
        }

        return resultMatrix;
    }

    /**
     * Picks a factor by font size, with separate values when appearance is true. For example, 12
     * pt gives 1.45 with appearance and 1.65 without; 18 pt without appearance gives 1.45, 19
     * gives 1.55, and 30 gives 1.62.
     */
    private float getBlurScale(float fontSize, boolean appearance)
    {
        float scale = 1.6f;
        if (fontSize < 10)
        {
            if (appearance)
                scale = 1.4f;
            else
                scale = 1.7f;
        }
        else if (fontSize >= 10 && fontSize <= 17)
        {
            if (appearance)
                scale = 1.45f;
            else
                scale = 1.65f;
        }
        else if (fontSize > 17 && fontSize <= 20)
        {
            if (appearance)
                scale = 1.45f;
            else if (fontSize == 18f)
                scale = 1.45f;
            else
                scale = 1.55f;
        }
        else if (fontSize > 20 && fontSize < 24)
        {
            if (appearance)
                scale = 1.53f;
            else
                scale = 1.62f;
        }

        // From 24 up these bands override the earlier result whatever appearance is.
        if (fontSize >= 24 && fontSize < 48)
            scale = 1.62f;
        else if (fontSize >= 48 && fontSize < 96)
            scale = 1.55f;
        else if (fontSize >= 96)
            scale = 1.6f;

        return scale;
    }
}

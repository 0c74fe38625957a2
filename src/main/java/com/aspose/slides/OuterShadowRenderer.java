/*
 * Renders a shape's outer shadow into a padded off-screen bitmap and draws that bitmap back
 * through the renderer. A constructor takes a copy of the shadow settings. draw then clones the
 * path, moves it by the matrix from transformPath, and paints fill and stroke through
 * drawShadowLayers. It recolors the pixels with tintPixels, blurs them, and places the bitmap with
 * drawBitmapAt. When the shadow does not rotate with the shape, transformPath and drawBitmapAt
 * both work against the transform beneath the top of the context's stack, so the two must stay in
 * step. getShadowBounds reuses transformPath to measure the moved outline.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.transform.MatrixConverter;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class OuterShadowRenderer {
	/**
	 * When true, draw proceeds even for shapes with no fill and no visible line, and it paints an
	 * unfilled shape solid in the opaque shadow color, clipped to its outline.
	 */
	private boolean shadowVisible = false;

    private double blurRadius;
    private float direction;
    private double distance;
    private ArgbColor shadowColor = new ArgbColor();
    private byte rectangleAlign;
    private double skewHorizontal;
    private double skewVertical;
    private boolean rotateShadowWithShape;
    private double scaleHorizontal;
    private double scaleVertical;
    /**
     * The blur radius is divided by this before blurring and passed with stepCount to
     * BlurEffect.blurBitmap. For example, a radius of 6 gives 2.0 with 4 steps.
     */
    private final float gapFactor = 3;
    private final int stepCount = 4;


    OuterShadowRenderer(IOuterShadow outerShadow) {
        blurRadius = outerShadow.getBlurRadius();
        direction = outerShadow.getDirection();
        distance = outerShadow.getDistance();
        ((ColorFormatImpl)outerShadow.getShadowColor()).getInternalColor().copyTo(shadowColor);
        rectangleAlign = outerShadow.getRectangleAlign();
        skewHorizontal = outerShadow.getSkewHorizontal();
        skewVertical = outerShadow.getSkewVertical();
        rotateShadowWithShape = outerShadow.getRotateShadowWithShape();
        scaleHorizontal = outerShadow.getScaleHorizontal();
        scaleVertical = outerShadow.getScaleVertical();
    }

    OuterShadowRenderer(IOuterShadowEffectiveData data) {
        blurRadius = data.getBlurRadius();
        direction = data.getDirection();
        distance = data.getDistance();
        ((OuterShadowEffectiveData)data).getColorValue().copyTo(shadowColor);
        rectangleAlign = data.getRectangleAlign();
        skewHorizontal = data.getSkewHorizontal();
        skewVertical = data.getSkewVertical();
        rotateShadowWithShape = data.getRotateShadowWithShape();
        scaleHorizontal = data.getScaleHorizontal();
        scaleVertical = data.getScaleVertical();
    }

    public final void draw(
        BaseRenderer context, CompositeShape shapePath, ShapeFillParams fillFormat, LineStyler lineFormat, IShapeFrame shape) {
        // Returns with nothing drawn when the shadow is not forced visible, the fill type is 0 and
        // the line is missing or hidden.
        if (!shadowVisible
            && (fillFormat == null || fillFormat.getFillType() == 0x00)
            && (lineFormat == null || !lineFormat.isVisible())) return;

        // Copies are taken because later steps overwrite the fill type, fore color and line color
        // with the shadow color, which keeps the caller's formats unchanged.
        if (fillFormat != null) fillFormat = fillFormat.cloneFill();
        if (lineFormat != null) lineFormat = lineFormat.copy();

        // One clone is moved by the shadow transform and painted. The other gets only the later
        // translation and serves as the clip outline.
        CompositeShape paintShapePath = TypeCasts.cast(shapePath.deepClone(), CompositeShape.class);
        CompositeShape shapePathTeplate = TypeCasts.cast(shapePath.deepClone(), CompositeShape.class);

        float maxLineWidth = (lineFormat != null && lineFormat.isVisible()) ? (float)lineFormat.getWidth() : 0;

        // transformPath leaves its argument unchanged, so the returned matrix is applied here
        // explicitly and also kept for the paints.
        Matrix paintShapeTransform = this.transformPath(paintShapePath, context);
        paintShapePath.transformBy(paintShapeTransform);

        double shadowBlurRadius = this.blurRadius;
        final int unitExtention = 2;

        FloatRectangle pathBounds = paintShapePath.getGeometry().getBounds();
        PointD shadowAreaOrig = new PointD(
            pathBounds.getX() - (
                (maxLineWidth + unitExtention + (float)shadowBlurRadius)),
            pathBounds.getY() - (
                (maxLineWidth + unitExtention + (float)shadowBlurRadius)));
        // Translating by minus the origin puts the margin corner at bitmap pixel (0, 0). The same
        // shift is added to paintShapeTransform so that fill paints stay aligned with the path.
        Matrix tr1 = new Matrix(1, 0, 0, 1, -shadowAreaOrig.getX(), -shadowAreaOrig.getY());
        paintShapePath.transformBy(tr1);
        shapePathTeplate.transformBy(tr1);
        paintShapeTransform.multiplyInOrder(tr1, 1);

        // The bitmap is the path size plus the margin on both sides: width 100 and height 50 with
        // a margin of 8 give 116 by 66.
        ArcPath shadowPathLayer =
            new ArcPath(
                (TypeCasts.toInt32(Double.valueOf((double)pathBounds.getWidth() + 2.0 * (maxLineWidth + unitExtention + shadowBlurRadius)), 0x0e)),
                (TypeCasts.toInt32(Double.valueOf((double)pathBounds.getHeight() + 2.0 * (maxLineWidth + unitExtention + shadowBlurRadius)), 0x0e)),
                2498570);
 
        try
        {
            // Copies the target resolution only when the context has a canvas.
            if (context.getCanvas() != null)
                shadowPathLayer.setResolution(
                    context.getCanvas().getHorizontalResolution(),
                    context.getCanvas().getVerticalResolution());

            Canvas shadowCanvas = ShadowFilterFactory.createFormat(shadowPathLayer, context);

            try
            {
                // An unfilled shape with a forced shadow is filled with the opaque shadow color
                // and clipped to the outline, which is translated but not shadow-transformed.
                if (shadowVisible && fillFormat != null && fillFormat.getFillType() == 0x00)
                {
                    fillFormat.setFillType((byte)1);
                    fillFormat.setForeColor(
                        ArgbColor.withAlpha(0xFF, shadowColor.cloneColor())
                        .cloneColor());
                    shadowCanvas.setClip(shapePathTeplate, 4);
                }

                // Starts from a fully transparent bitmap so that only painted pixels carry alpha
                // into tintPixels and the blur.
                shadowCanvas.clear(ArgbColor.fromArgb(0).cloneColor());
                drawShadowLayers(shadowCanvas, paintShapePath, fillFormat, lineFormat, paintShapeTransform);
            }
            finally
            {
                // The canvas is released before the pixels are read back, even when painting
                // throws.
                if (shadowCanvas != null) shadowCanvas.dispose();
            }

            ArgbColor pixelCheckColor = shadowColor.cloneColor();
            ShadowFilterFactory.replaceTransparentPixels(shadowPathLayer, pixelCheckColor.cloneColor());
            // Pixels are recolored before blurring, so the blur spreads the shadow color and not
            // the colors of non-solid fills.
            tintPixels(shadowPathLayer, pixelCheckColor.cloneColor());

            BlurEffect.blurBitmap(shadowPathLayer, shadowBlurRadius / gapFactor, stepCount);

            // Places the bitmap at the margin origin, which undoes the translation applied to the
            // paths.
            drawBitmapAt(context, shadowPathLayer, shadowAreaOrig.copy());
        }
        finally
        {
            // The bitmap is released even if tinting, blurring or drawing throws.
            if (shadowPathLayer != null) shadowPathLayer.dispose();
        }

        paintShapePath.dispose();
    }
    
    /// <summary>
    /// Calculates bounds of shape's shadow.
    /// </summary>
    /// <param name="shapePath">shape path</param>
    /// <returns>bound rectangle</returns>
    public final FloatRectangle getShadowBounds(CompositeShape shapePath, BaseRenderer context)
    {
        if (shapePath == null)
            throw new ArgumentNullException("shapePath is null");

            // Works on a clone so that the caller's path keeps its geometry. The bounds cover only
            // the moved outline, with no stroke width or blur margin.
            CompositeShape shapePathTeplate = TypeCasts.cast(shapePath.deepClone(), CompositeShape.class);
            Matrix shadowTransform = this.transformPath(shapePathTeplate, context);
            shapePathTeplate.transformBy(shadowTransform);
            return shapePathTeplate.getGeometry().getBounds();
    }

    /// <summary>
    /// Computes the transform of a path according to shadow params
    /// </summary>
    /// <param name="path">graphics path</param>
    /// <param name="context">render context</param>
    public final Matrix transformPath(CompositeShape path, BaseRenderer context)
    {
        if (path == null)
        {
            throw new ArgumentNullException("graphicsPath is null");
        }

        // Starts from identity, so with no correction, skew, scale or offset the result leaves a
        // path where it is.
        Matrix result = new Matrix();

        // The clone only supplies bounds for the alignment origin and is disposed at the end, so
        // the argument path is not changed.
        CompositeShape graphicsPath = TypeCasts.cast(path.deepClone(), CompositeShape.class);

        // When the shadow must not rotate with the shape, the top transform relative to the one
        // beneath it goes into the result. The pop and push leave the context's transform stack as it
        // was.
        if (!this.rotateShadowWithShape && context != null)
        {
            Matrix oldTransformState = context.getTransform();
            Matrix poppedState = context.popTransform();
            context.pushTransform(oldTransformState, false);
            
            Matrix curTransform = MatrixConverter.toMatrix(oldTransformState);
            Matrix oldTransform = MatrixConverter.toMatrix(poppedState.copy());

            // The top transform is a running total that holds the one beneath, which drawBitmapAt
            // applies again: the path gets only its own transform relative to the one beneath.
            oldTransform.invert();
            curTransform.multiplyInOrder(oldTransform, 1);
            result.multiplyInOrder(curTransform, 1);
            graphicsPath.transformBy(result);
        }

        // The origin is taken from the clone after the rotation correction, so it is in the
        // coordinates the result acts on. For example, bottom alignment of bounds (10, 20, 100,
        // 50) gives (60, 70).
        final PointD origin = getAlignedOrigin(graphicsPath.getGeometry().getBounds().copy(), this.rectangleAlign).copy();
        final float x0 = origin.getX();
        final float y0 = origin.getY();

        final double skewH = this.skewHorizontal;
        final double skewV = this.skewVertical;
        final double scaleH = this.scaleHorizontal;
        final double scaleV = this.scaleVertical;
        final float direction = this.direction;
        final double distance = this.distance;

        if (skewH != 0 || skewV != 0)
        {
            Matrix skewTransorm = new Matrix();

            // Skew is applied about the alignment origin: translate there, shear by the tangent of
            // each angle in degrees, then translate back. An angle of 45 degrees gives a shear
            // factor of 1.
            skewTransorm.translate2(x0, y0);
            skewTransorm.shear2(
                (float) SystemMath.tan(skewH * Math.PI / 180.0),
                (float) SystemMath.tan(skewV * Math.PI / 180.0));
            skewTransorm.translate2(-x0, -y0);

            result.multiplyInOrder(skewTransorm, 1);
        }

        // Scale values are percentages, so 100 gives factor 1.0 and 50 gives 0.5. The block runs
        // when either value is nonzero, so a zero on one axis then gives factor 0 on that axis.
        if (scaleH != 0 || scaleV != 0)
        {
            Matrix scaleTransform = new Matrix();

            scaleTransform.translate2(x0, y0);
            scaleTransform.scale((float)(scaleH / 100.0), (float)(scaleV / 100.0));
            scaleTransform.translate2(-x0, -y0);

            result.multiplyInOrder(scaleTransform, 1);
        }

        if (direction != 0 || distance != 0)
        {
            Matrix translateTransform = new Matrix();

            // The sequence rotate, shift along x, rotate back about the origin makes the offset of
            // distance follow the direction angle instead of the x axis.
            translateTransform.rotateAround(direction, new PointD(x0, y0));
            translateTransform.translate2((float)distance, 0);
            translateTransform.rotateAround(-direction, new PointD(x0, y0));

            result.multiplyInOrder(translateTransform, 1);
        }
		
        if (graphicsPath != null) graphicsPath.dispose();

        return result;
    }


    private void tintPixels(ArcPath path, ArgbColor color)
    {
        // Pixels are read as four bytes each in blue, green, red, alpha order, and the loop steps
        // through the array in groups of four.
        byte[] pixels = ShadowFilterFactory.getPixelData(path);

        byte colorA = color.getAlpha();
        byte colorR = color.getRed();
        byte colorG = color.getGreen();
        byte colorB = color.getBlue();

        float cvf = (255 - (color.getAlpha() & 0xFF)) / 255f;

        for(int i = 0; i < pixels.length;) {
            // Fully opaque pixels become the shadow color, including its alpha.
            if((pixels[i + 3] & 0xFF) == 0xFF) {
                pixels[i++] = colorB;
                pixels[i++] = colorG;
                pixels[i++] = colorR;
                pixels[i++] = colorA;
            } else if((pixels[i + 3] & 0xFF) != 0) {
                pixels[i++] = colorB;
                pixels[i++] = colorG;
                pixels[i++] = colorR;

                final byte a = pixels[i];
                pixels[i++] = TypeCasts.toByte(((a & 0xFF) - ((a & 0xFF) * cvf)), 13);
            } else i += 4;
        }
    
        // Writes the edited array back into the bitmap.
        ShadowFilterFactory.setPixelData(path, pixels);
    }

    private void drawShadowLayers(Canvas canvas, CompositeShape shapePath, ShapeFillParams shapeFillFormat, LineStyler lineFormat, Matrix transform)
    {
        // Fill type 0 is skipped, matching draw's check. Solid fills keep their own alpha but take
        // the shadow RGB. Other fill types are painted as they are and get the shadow color later
        // from tintPixels.
        if (shapeFillFormat != null && shapeFillFormat.getFillType() != 0)
        {
            //if solid fill simply set shadow color
            if (shapeFillFormat.getFillType() == 1 /*FILL_TYPE_SOLID*/)
                shapeFillFormat.setForeColor(
                    ArgbColor.withAlpha(
                        (shapeFillFormat.getForeColor().getAlpha() & 0xFF),
                            shadowColor.cloneColor())
                        .cloneColor());

            TransformablePaint paint = new FillBrushBuilder(shapeFillFormat).createPaint();
            try
            {
                // The paint's own transform is followed by the shape transform, so gradients and
                // textures move, scale and skew with the shadow path.
                Matrix paintTransform = ShadowFilterFactory.getTransform(paint);
                paintTransform.multiplyInOrder(transform, 1);
                ShadowFilterFactory.setTransform(paint, paintTransform);
                canvas.fillPath(paint, shapePath);
            }
            finally
            {
                if (paint != null) paint.dispose();
            }
        }

        if (lineFormat != null && lineFormat.isVisible())
        {
            //if the scaled line is not too thin or the scale is high, set shadow color
            double dScale = scaleHorizontal / 100.0;
            // dScale comes from the horizontal scale percentage. For example, width 0.05 at scale
            // 100 gives 0.05, which is below 0.1, and dScale 1 is below 9, so the stroke is
            // skipped; width 0.2 is drawn.
            if ((lineFormat.getWidth() * dScale) >= 0.1 || dScale >= 9)
            {
                // The stroke keeps its own alpha but takes the shadow RGB.
                lineFormat.setFillFormat(
                    ArgbColor.withAlpha(
                        (lineFormat.getFillFormat().getAlpha() & 0xFF), 
                        shadowColor.cloneColor())
                    .cloneColor());
                Pen pen = lineFormat.toPen();
                try
                {
                    // Only the horizontal scale widens the pen, even when the vertical scale
                    // differs.
                    pen.setWidth(pen.getWidth() * (float)dScale);
                    canvas.strokePath(pen, shapePath);
                }
                finally
                {
                    if (pen != null) pen.dispose();
                }
            }
        }
    }


	private void drawBitmapAt(
        BaseRenderer context, ArcPath bmp, PointD orig)
    {
        // Without rotation, the top transform is popped while the bitmap is drawn, so the bitmap
        // goes under the transform beneath it. This matches the relative transform that
        // transformPath put into the path, and pushing the saved state back restores the stack.
        if (!this.rotateShadowWithShape)
        {
            Matrix tempState = context.getTransform();
            context.popTransform();
            // The origin is floored to whole pixels, so (2.7, -0.3) becomes (2, -1).
            drawImageAt(context, bmp,
                TypeCasts.toInt32(SystemMath.floor(orig.getX()), 0x0e),
                TypeCasts.toInt32(SystemMath.floor(orig.getY()), 0x0e));
            context.pushTransform(tempState, false);
        }
        else
        {
            drawImageAt(context, bmp,
                TypeCasts.toInt32(SystemMath.floor(orig.getX()), 0x0e),
                TypeCasts.toInt32(SystemMath.floor(orig.getY()), 0x0e));
        }
    }

    private void drawImageAt(BaseRenderer context, ArcPath bmp, int x, int y)
    {
        // SVG output gets the bitmap encoded as PNG and fitted to a rectangle of its pixel size at
        // (x, y). Other renderers draw the bitmap directly through drawPathSegment.
        if (TypeCasts.isInstance2(context, SvgRenderer.class))
        {
            MemoryStream mem = new MemoryStream();
            try {
                bmp.save(mem, ImageFormat.png());
                context.drawImageFit(new PPImage(mem.toArray()),
                    new FloatRectangle(x, y, bmp.getWidth(), bmp.getHeight()),
                    new ImageOptions());
            } finally {
                // The stream is released even if encoding or drawing throws.
                if (mem != null) mem.dispose();
            }
        }
        else
        {
            context.drawPathSegment(bmp, x, y);
        }
    }


    /**
     * Picks the fixed point for skew and scale from the bounds, using the alignment values named
     * in the inline labels. Most cases round with floor or ceiling. Left and center stay
     * fractional, right rounds only x, and top-right floors its right edge.
     */
    static PointD getAlignedOrigin(FloatRectangle rect, byte rectangleAlign)
    {
        float x = 0, y = 0;

        switch (rectangleAlign)
        {
            case 1/*RECTANGLEALIGN_TOP*/:
            {
                x = (float)SystemMath.floor(rect.getX() + rect.getWidth() / 2);
                y = (float)SystemMath.floor(rect.getY());
                break;
            }

            case 3/*RECTANGLEALIGN_LEFT*/:
            {
                x = rect.getX();
                y = rect.getY() + rect.getHeight() / 2;
                break;
            }

            case 4/*RECTANGLEALIGN_CENTER*/:
            {
                x = rect.getX() + rect.getWidth() / 2;
                y = rect.getY() + rect.getHeight() / 2;
                break;
            }

            case 5/*RECTANGLEALIGN_RIGHT*/:
            {
                x = (float)SystemMath.ceiling(rect.getX() + rect.getWidth());
                y = rect.getY() + rect.getHeight() / 2;
                break;
            }

            case 8/*RECTANGLEALIGN_BOTTOMRIGHT*/:
            {
                x = (float)SystemMath.ceiling(rect.getX() + rect.getWidth());
                y = (float)SystemMath.ceiling(rect.getY() + rect.getHeight());
                break;
            }

            case 6/*RECTANGLEALIGN_BOTTOMLEFT*/:
            {
                x = (float)SystemMath.floor(rect.getX());
                y = (float)SystemMath.ceiling(rect.getY() + rect.getHeight());
                break;
            }

            // Any value not listed falls through to bottom center, the same as 7.
            default:
            case 7/*RECTANGLEALIGN_BOTTOM*/:
            {
                x = (float)SystemMath.floor(rect.getX() + rect.getWidth() / 2);
                y = (float)SystemMath.ceiling(rect.getY() + rect.getHeight());
                break;
            }

            case 0/*RECTANGLEALIGN_TOPLEFT*/:
            {
                x = (float)SystemMath.floor(rect.getX());
                y = (float)SystemMath.floor(rect.getY());
                break;
            }

            case 2/*RECTANGLEALIGN_TOPRIGHT*/:
            {
                x = (float)SystemMath.floor(rect.getX() + rect.getWidth());
                y = (float)SystemMath.floor(rect.getY());
                break;
            }
        }

        return new PointD(x, y);
    }

    /**
     * Must be set before draw, because the flag drives both the early exit and the forced fill of
     * unfilled shapes.
     */
    final void setShadowVisible(boolean value)
    {
        this.shadowVisible = value;
    }


}

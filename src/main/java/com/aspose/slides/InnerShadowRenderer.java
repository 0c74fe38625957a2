/*
 * Paints an inner shadow for a filled shape as a PNG image drawn through the renderer. The path is
 * cloned twice: one copy is moved by the shadow offset built from direction and distance, and both
 * copies are moved into a padded bitmap. The moved copy is drawn as a red coverage mask.
 * applyShadowTint turns the mask into shadow colour with inverted alpha, and BlurEffect blurs it.
 * The blurred bitmap is then painted through the unmoved copy, so only shadow that falls inside
 * the shape remains. For non-solid fills, keepCovered trims both bitmaps to the fill paint's
 * alpha.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

class InnerShadowRenderer {
    private IInnerShadowEffectiveData effectiveData;
    /**
     * The blur radius is divided by this to get halfBlurRadius, which sets both the padding and
     * the blur strength. A radius of 30 gives 10.
     */
    private final float blurDivisor = 3.0f;
    /**
     * Number of passes handed to BlurEffect.blurChannel.
     */
    private final int blurPasses = 4;

    public InnerShadowRenderer(IInnerShadowEffectiveData effectiveData) {
        this.effectiveData = effectiveData;
    }

    /**
     * A null path throws. A null fill, or fill type 0, returns without drawing anything.
     */
    public final void render(BaseRenderer renderContext, CompositeShape graphicsPath, ShapeFillParams shapeFill, LineStyler lineStyle, IShapeFrame shapeFrame) {
        if (graphicsPath == null)
            throw new ArgumentNullException("graphicsPath is null");
        if (shapeFill == null || shapeFill.getFillType() == 0)
            return;
        // deep clone graphicsPath
        CompositeShape deepCloneGraphicsPath = (CompositeShape) graphicsPath.deepClone();
        // Bounds are taken from the clone before any transform, so they describe the shape where
        // it was originally placed.
        FloatRectangle bounds = deepCloneGraphicsPath.getBounds().copy();
        float halfBlurRadius = (float) effectiveData.getBlurRadius() / blurDivisor;
        // The padding splits halfBlurRadius by the share of width and height, plus 2. For width
        // 200, height 100 and half radius 10, the right padding is ceil(6.67)+2 = 9 and the bottom
        // padding is ceil(3.33)+2 = 6.
        int surfaceRightPadding = TypeCasts.toInt32(SystemMath.ceiling((bounds.getWidth() / (bounds.getHeight() + bounds.getWidth())) * halfBlurRadius), 14) + 2;
        int surfaceBottomPadding = TypeCasts.toInt32(SystemMath.ceiling((bounds.getHeight() / (bounds.getHeight() + bounds.getWidth())) * halfBlurRadius), 14) + 2;
        CompositeShape deepCloneAndOffsetGraphicsPath = (CompositeShape)graphicsPath.deepClone();
        // Only the second clone carries the shadow offset.
        Matrix offsetMatrix = buildShadowOffset(bounds.copy());
        deepCloneAndOffsetGraphicsPath.transform(offsetMatrix);
        // offsetMatrix is reused from here on. It now holds the translation that puts the bounds'
        // corner at (right padding, bottom padding). Both clones take it, and keepCovered later
        // receives it.
        offsetMatrix = new Matrix(1.0f, 0.0f, 0.0f, 1.0f, -bounds.getX() + surfaceRightPadding, -bounds.getY() + surfaceBottomPadding);
        // move path inside the padding for image
        deepCloneAndOffsetGraphicsPath.transform(offsetMatrix);
        deepCloneGraphicsPath.transform(offsetMatrix);
        // get shadow image
        ArcPath surface = new ArcPath(TypeCasts.toInt32(bounds.getWidth() + 2 * surfaceRightPadding, 13), TypeCasts.toInt32(bounds.getHeight() + 2 * surfaceBottomPadding, 13),
                2498570);
        // The surface measures width plus twice the right padding by height plus twice the bottom
        // padding. In the example above that is 218 by 112, which leaves room on every side for
        // the blur to spread.
        try {
            // Without a renderer canvas, the surface keeps its own default resolution.
            if (renderContext.getCanvas() != null) {
                surface.setResolution(renderContext.getCanvas().getHorizontalResolution(), renderContext.getCanvas().getVerticalResolution());
            }
            Canvas canvas = ShadowFilterFactory.createFormat(surface, renderContext);
            try {
                // Clearing to transparent leaves red at 0 wherever the mask is not drawn.
                // applyShadowTint treats such pixels as uncovered.
                canvas.clear(ArgbColor.transparent.copy());
                //draw background
                if (shapeFill.getFillType() != 0) {
                    // The mask is drawn in red at a solid fill's alpha (other fills, a picture's too, have
                    // no foreground colour and cover where their paint does: keepCovered). applyShadowTint
                    // reads the red channel as coverage.
                    SolidBrush brush = new SolidBrush(ArgbColor.fromArgb(
                            shapeFill.getFillType() == 1 ? shapeFill.getForeColor().getA() & 0xFF : 0xFF, 0xFF, 0, 0).copy());
                    // The mask is drawn with the shadow-offset clone.
                    canvas.fillPath(brush, deepCloneAndOffsetGraphicsPath);
                    // keepCovered must run after fillPath, because DstIn trims the red already
                    // painted. It also leaves the composite set to DstIn, so it must be the last
                    // drawing before this canvas is disposed.
                    if (shapeFill.getFillType() != 1)
                        keepCovered(canvas, shapeFill, deepCloneAndOffsetGraphicsPath, buildShadowOffset(bounds.copy()), offsetMatrix);
                }
            }
            finally {
                if (canvas != null) {
                    canvas.dispose();
                }
            }
            //blur on background colour
            ArgbColor shadowColor = ((InnerShadowEffectiveData) effectiveData).getShadowArgbColor().copy();
            // A translucent solid fill scales the shadow alpha. A shadow alpha of 200 under a fill
            // alpha of 128 becomes about 200*128/255 = 100.
            if (shapeFill.getFillType() == 1 && (shapeFill.getForeColor().getA() & 0xFF) != 0xFF) {
                int newAlpha = TypeCasts.toInt32((shadowColor.getA() & 0xFF) * ((shapeFill.getForeColor().getA() & 0xFF) / 255f), 13);
                ArgbColor.withAlpha(newAlpha, shadowColor.copy()).copyTo(shadowColor);
            }
            // Tinting happens before blurring, so the blur softens the edge between shadow and
            // transparent pixels.
            applyShadowTint(surface, shadowColor.copy());
            BlurEffect.blurChannel(surface, halfBlurRadius, blurPasses, 3);
            // The second bitmap has the same size and pixel format, so the blurred surface lines
            // up with it.
            ArcPath blur = new ArcPath(TypeCasts.toInt32(bounds.getWidth() + 2 * surfaceRightPadding, 13),
                    TypeCasts.toInt32(bounds.getHeight() + 2 * surfaceBottomPadding, 13), surface.getPixelFormat());
            try {
                canvas = ShadowFilterFactory.createFormat(blur, renderContext);
                try {
                    canvas.clear(ArgbColor.transparent.copy());
                    TextureBrush textureBrush = new TextureBrush(surface);
                    try
                    {
                        // The unmoved clone shares the padded coordinates with the mask, so the
                        // texture only shows inside the shape where it really sits.
                        canvas.fillPath(textureBrush, deepCloneGraphicsPath);
                        // Only the padding move is passed here, because this path carries no
                        // shadow offset.
                        if (shapeFill.getFillType() != 1)
                            keepCovered(canvas, shapeFill, deepCloneGraphicsPath, offsetMatrix);
                    }
                    finally
                    {
                        if (textureBrush != null)
                        {
                            textureBrush.dispose();
                        }
                    }
                    // The image is placed at the bounds minus the padding, at the surface's size.
                    // This undoes the padding translation on the page.
                    drawShadowImage(renderContext, blur, bounds.getX() - (float) surfaceRightPadding, bounds.getY() - (float) surfaceBottomPadding, surface.getWidth(), surface.getHeight());
                }
                finally
                {
                    if (canvas != null)
                    {
                        canvas.dispose();
                    }
                }
            }
            finally
            {
                if (blur != null)
                {
                    blur.dispose();
                }
            }
        }
        finally
        {
            if (surface != null)
            {
                surface.dispose();
            }
        }
    }

    /**
     * Keeps of what the canvas holds inside the path only what the fill's paint covers (a picture's alpha), the paint
     * moved as the path was, as the outer shadow paints its mask with the fill.
     */
    private static void keepCovered(Canvas canvas, ShapeFillParams fill, CompositeShape path, Matrix... moves) {
        // The paint is built from the same fill as the shape and is disposed in the finally block.
        TransformablePaint paint = new FillBrushBuilder(fill).createPaint();
        try {
            Matrix transform = ShadowFilterFactory.getTransform(paint);
            // Each move is multiplied into the paint's own transform in argument order, so the
            // paint sits where the path was moved to.
            for (Matrix move : moves)
                transform.multiplyInOrder(move, 1);
            ShadowFilterFactory.setTransform(paint, transform);
            // DstIn keeps the canvas pixels only in proportion to the paint's alpha. The composite
            // stays set after this method returns.
            canvas.getGraphics().setComposite(java.awt.AlphaComposite.DstIn);
            canvas.fillPath(paint, path);
        } finally {
            paint.dispose();
        }
    }

    // Pixels are stored as B, G, R, A; the red channel holds the rendered shape mask.
    private void applyShadowTint(ArcPath surface, ArgbColor shapeShadowColor) {
        // The bytes are edited in place and written back with setPixelData once the loop ends.
        byte[] pixels = ShadowFilterFactory.getPixelData(surface);

        byte newPixelColorA = shapeShadowColor.getA();
        byte newPixelColorR = shapeShadowColor.getR();
        byte newPixelColorG = shapeShadowColor.getG();
        byte newPixelColorB = shapeShadowColor.getB();
        // This equals the shadow alpha divided by 255. For example, alpha 128 gives about 0.502.
        float tintMultiplier = 1f - (255 - (shapeShadowColor.getA() & 0xFF)) / 255f;

        int i = 0;
        // Each pass of the loop consumes one pixel's four bytes.
        while (i < pixels.length) {
            int blueIndex = i++;
            int greenIndex = i++;
            int redIndex = i++;
            int alphaIndex = i++;

            // Despite its name, this holds the red channel, which is the mask coverage.
            byte oldPixelAlpha = pixels[redIndex];

            // Coverage is inverted into shadow alpha. Uncovered pixels get the shadow alpha, and
            // fully covered opaque pixels become transparent. Partial coverage over an opaque
            // pixel gives 255 minus coverage, scaled by the shadow alpha, so 64 gives 191 at full alpha.
            if ((oldPixelAlpha & 0xFF) != 0) {
                byte oldPixelTransparency = pixels[alphaIndex];
                // For full red with pixel alpha below 255, the result is 255 minus that alpha,
                // scaled. Red 255 with alpha 128 at full shadow alpha gives 127.
                if ((oldPixelAlpha & 0xFF) == 0xFF) {
                    if ((oldPixelTransparency & 0xFF) == 0xFF) {
                        pixels[alphaIndex] = 0;
                    } else {
                        pixels[alphaIndex] = TypeCasts.toByte((0xFF - (oldPixelTransparency & 0xFF)) * tintMultiplier, 13);
                    }
                } else {
                    if ((oldPixelTransparency & 0xFF) == 0xFF) {
                        pixels[alphaIndex] = TypeCasts.toByte((0xFF - (oldPixelAlpha & 0xFF)) * tintMultiplier, 13);
                    } else {
                        // For partial red and partial alpha, the result is also scaled by red/255.
                        // Red 128 with alpha 128 at full shadow alpha gives about 127*0.502 = 63.
                        pixels[alphaIndex] = TypeCasts.toByte((0xFF - (oldPixelTransparency & 0xFF)) * tintMultiplier * ((oldPixelAlpha & 0xFF) / 255f), 13);
                    }
                }
            } else {
                pixels[alphaIndex] = newPixelColorA;
            }

            // Every pixel ends with the shadow colour's RGB, so only alpha carries the shape.
            pixels[blueIndex] = newPixelColorB;
            pixels[greenIndex] = newPixelColorG;
            pixels[redIndex] = newPixelColorR;
        }
        ShadowFilterFactory.setPixelData(surface, pixels);
    }

    private void drawShadowImage(BaseRenderer renderContext, ArcPath blur, float x, float y, float width, float height)
    {
        // The bitmap is encoded as PNG in memory, and its bytes are drawn fitted to the given
        // rectangle.
        MemoryStream ms = new MemoryStream();
        try
        {
            blur.save(ms, ImageFormat.png());
            renderContext.drawImageFit(new PPImage(ms.toArray()), new FloatRectangle(x, y, width, height), new ImageOptions());
        }
        finally
        {
            if (ms != null)
            {
                ms.dispose();
            }
        }
    }

    private Matrix buildShadowOffset(FloatRectangle shapeBounds) {
        float direction = effectiveData.getDirection();
        float distance = (float) effectiveData.getDistance();

        FloatRectangle b = shapeBounds.copy();
        float centerX = b.getX() + b.getWidth() / 2;
        float centerY = b.getY() + b.getHeight() / 2;

        Matrix offsetMatrix = new Matrix();

        // With both values zero, the result stays the identity. Otherwise the two opposite
        // rotations about the centre cancel, leaving a pure translation of length distance along
        // the axis turned by direction.
        if (direction != 0 || distance != 0) {
            Matrix directionMatrix = new Matrix();
            // Rotate around rectangle's center by angle = direction
            directionMatrix.rotateAround(direction, new PointD(centerX, centerY));
            // Offset along rotated X axis
            directionMatrix.translate2(-distance, 0);
            // Return coordinate system
            directionMatrix.rotateAround(-direction, new PointD(centerX, centerY));

            offsetMatrix.multiplyInOrder(directionMatrix, 1);
        }

        return offsetMatrix;
    }
}

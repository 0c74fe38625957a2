/*
 * Draws a shape with a faded edge. render clones the shape, moves it into a private ARGB bitmap
 * padded on every side by the line width plus 8 pixels, and paints the fill and outline there. It
 * then builds a mask bitmap of the same size, where the interior (or, with no fill, a narrowed
 * stroke) is red and a black pen band along the outline cuts into it. applyAlphaBlur blurs that
 * mask and multiplies it into the shape bitmap's alpha, and the result is drawn back onto the
 * renderer at the padded offset. The soft-edge radius sets both the band width and the blur
 * strength.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Represents SoftEdge renderer.
 */
class SoftEdgeRenderer {
    /**
     * Supplies the radius that sizes the black edge band in render and the blur in applyAlphaBlur.
     */
    private ISoftEdgeEffectiveData softEdge;

    /**
     * Initializes a new instance of the SoftEdgeRenderer class.
     *
     * @param softEdge
     * The SoftEdge.
     */
    public SoftEdgeRenderer(ISoftEdgeEffectiveData softEdge) {
        this.softEdge = softEdge;
    }

    /**
     * Renders the soft edge.
     *
     * @param renderer
     * The renderer.
     * @param shape
     * The shape.
     * @param fill
     * The fill parameters.
     * @param line
     * The line.
     * @param frame
     * The frame.
     */
    public final void render(BaseRenderer renderer, com.aspose.slides.internal.drawing2d.CompositeShape shape, ShapeFillParams fill, LineStyler line, ShapeFrame frame) {
        // With no fill and no visible line there is nothing to soften, so nothing is allocated or
        // drawn.
        if ((fill == null || fill.getFillType() == FillType.NoFill) &&
                (line == null || !line.isVisible())) {
            return;
        }

        // The clone takes the translation set below, so the caller's shape keeps its own
        // transform; it is disposed in the outer finally.
        com.aspose.slides.internal.drawing2d.CompositeShape modifiedShape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape.deepClone(), com.aspose.slides.internal.drawing2d.CompositeShape.class);
        FloatRectangle bounds = modifiedShape.getFrame().getBounds();
        float xScale = 1;
        float yScale = 1;
        // A picture fill is supersampled when the image has more pixels than the bounds and the
        // current transform's first (or fourth) element exceeds 2: an image 400 wide on bounds 100
        // wide with element 0 equal to 3 gives xScale 4.
        if (fill != null && fill.getFillType() == FillType.Picture) {
            com.aspose.slides.internal.drawing2.RasterImageSaver image = fill.getFillImage();
            float[] elements = renderer.getGraphics().getTransform().toArray();
            if (image.getWidth4() > bounds.getWidth() && elements[0] > 2)
                xScale = (float) image.getWidth4() / bounds.getWidth();
            if (image.getHeight4() > bounds.getHeight() && elements[3] > 2)
                yScale = (float) image.getHeight4() / bounds.getHeight();
        }

        float lineWidth = 0;

        if (line != null && line.isVisible())
            lineWidth = (float) line.getWidth();

        // With bounds at x 100 and line width 2 the padding is 10, so the shape moves by -90 and
        // sits 10 pixels in from the bitmap's left edge, leaving room for the stroke and the blur.
        int offsetIncreasing = 8;
        PointD offsetShape = new PointD(bounds.getX() - (lineWidth + offsetIncreasing), bounds.getY() - (lineWidth + offsetIncreasing));
        Matrix moveShapeToTopLeft = new Matrix(1, 0, 0, 1, -offsetShape.getX(), -offsetShape.getY());
        modifiedShape.setTransform(moveShapeToTopLeft);

        ArcPath shapeImage = null;

        // The bitmap is the padded size times the scale, rounded up: bounds 50 wide, line width 2
        // and scale 1 give ceil(50 + 2 * 10) = 70 pixels.
        try {
            // 2498570 is the 32bpp ARGB pixel format
            shapeImage = new ArcPath(TypeCasts.toInt32(Double.valueOf(SystemMath.ceiling(xScale * (bounds.getWidth() + 2 * (lineWidth + offsetIncreasing)))), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.ceiling(yScale * (bounds.getHeight() + 2 * (lineWidth + offsetIncreasing)))), 14), 2498570);
            if (renderer.getCanvas() != null)
                shapeImage.setResolution(renderer.getCanvas().getHorizontalResolution(), renderer.getCanvas().getVerticalResolution());

            Canvas shapeImageGraphics = ShadowFilterFactory.createFormat(shapeImage, renderer);
            try {
                // Scaling first makes everything below, drawn in unscaled shape units, land at the
                // supersampled resolution.
                shapeImageGraphics.scale(xScale, yScale);
                shapeImageGraphics.setColor(ArgbColor.fromArgb(0).getArgb());
                // This is only the translation; it is appended to the brush's and pen's own
                // transforms so fill patterns and pen geometry move with the translated shape.
                Matrix shapeTransform = new Matrix();
                // 1: append order
                shapeTransform.multiplyInOrder(moveShapeToTopLeft, 1);
                if (fill != null && fill.getFillType() != FillType.NoFill) {
                    TransformablePaint shapeBrush = new FillBrushBuilder(fill).createPaint();
                    try {
                        Matrix fillTransform = ShadowFilterFactory.getTransform(shapeBrush);
                        fillTransform.multiplyInOrder(shapeTransform, 1);
                        ShadowFilterFactory.setTransform(shapeBrush, fillTransform);
                        shapeImageGraphics.drawWithPaint(shapeBrush, modifiedShape);
                    } finally {
                        if (shapeBrush != null)
                            shapeBrush.dispose();
                    }
                }

                if (line != null && line.isVisible()) {
                    Pen shapePen = line.toPen();
                    try {
                        Matrix linePenTransform = shapePen.getTransform();
                        linePenTransform.multiplyInOrder(shapeTransform, 1);
                        shapePen.setTransform(linePenTransform);
                        shapeImageGraphics.drawWithPen(shapePen, modifiedShape);
                    } finally {
                        if (shapePen != null)
                            shapePen.dispose();
                    }
                }
            } finally {
                if (shapeImageGraphics != null)
                    shapeImageGraphics.dispose();
            }

            // The mask must match the shape bitmap's size, as applyAlphaBlur checks.
            ArcPath shapeImageAlphaChannel = new ArcPath(shapeImage.getWidth(), shapeImage.getHeight(), shapeImage.getPixelFormat());
            try {

                Canvas shapeImageAlphaChannelGraphics = com.aspose.slides.internal.drawing2.Canvas.fromBitmap(shapeImageAlphaChannel);
                try {
                    shapeImageAlphaChannelGraphics.scale(xScale, yScale);
                    float offset = 0;
                    float radius = (float) softEdge.getRadius();
                    if (fill != null && fill.getFillType() != FillType.NoFill) {
                        shapeImageAlphaChannelGraphics.setColor(ArgbColor.fromArgb(255, 0, 0, 0).getArgb());
                        // 1: source copy compositing
                        shapeImageAlphaChannelGraphics.setCompositingMode(1);
                        // The inside is red, the channel the mask is read from; the black pen below softens the edge.
                        shapeImageAlphaChannelGraphics.fillPath(new com.aspose.slides.internal.drawing2.SolidBrush(ArgbColor.fromArgb(255, 255, 0, 0)), modifiedShape);
                        shapeImageAlphaChannelGraphics.setCompositingMode(0);
                        shapeImageAlphaChannelGraphics.setColor(ArgbColor.fromArgb(255, 255, 0, 0).getArgb());
                        shapeImageAlphaChannelGraphics.clipTo(new IntRectangle(0, 0, shapeImageAlphaChannel.getWidth(), shapeImageAlphaChannel.getHeight()));

                        float penWidth;
                        // The band is about 1.75 times the radius, 1.8 from 50 up, rounded up:
                        // radius 10 gives 18 and radius 60 gives 108. The stroke straddles the
                        // outline, so roughly half of it eats into the red interior.
                        if (radius >= 50f) {
                            penWidth = TypeCasts.toInt32(SystemMath.ceiling(1.8f * radius), 14);
                        } else {
                            penWidth = TypeCasts.toInt32(SystemMath.ceiling(1.75f * radius), 14);
                        }

                        Pen shapePen = new Pen(ArgbColor.fromArgb(255, 0, 0, 0), penWidth);
                        try {
                            shapeImageAlphaChannelGraphics.drawWithPen(shapePen, modifiedShape);
                        } finally {
                            if (shapePen != null)
                                shapePen.dispose();
                        }
                    } else if (line != null && line.isVisible()) {
                        shapeImageAlphaChannelGraphics.setColor(ArgbColor.fromArgb(255, 0, 0, 0).getArgb());
                        float medianWidth;
                        float ratio = 1.75f;

                        if ((lineWidth - radius * ratio) >= 0) {
                            medianWidth = lineWidth - radius * ratio;
                        } else {
                            medianWidth = 0;
                        }
                        Pen shapePen = line.toPen();
                        try {
                            shapePen.setPaint(ArgbColor.fromArgb(255, 255, 0, 0));
                            shapePen.setWidth(medianWidth);
                            shapeImageAlphaChannelGraphics.drawWithPen(shapePen, modifiedShape);
                        } finally {
                            if (shapePen != null)
                                shapePen.dispose();
                        }
                    }
                    // Offset 2 picks the byte read from each mask pixel, and the larger of the two
                    // scales keeps the blur in proportion to the supersampled pixels.
                    applyAlphaBlur(shapeImage, shapeImageAlphaChannel, SystemMath.max(xScale, yScale), 2);
                } finally {
                    if (shapeImageAlphaChannelGraphics != null)
                        shapeImageAlphaChannelGraphics.dispose();
                }
            } finally {
                if (shapeImageAlphaChannel != null)
                    shapeImageAlphaChannel.dispose();
            }

            // A supersampled bitmap is fitted into the unscaled padded rectangle so it shrinks
            // back to the shape's size; otherwise it is placed 1:1 at the padded offset.
            if (xScale > 1 || yScale > 1)
                drawBitmap(renderer, shapeImage, new FloatRectangle(TypeCasts.toInt32(Float.valueOf(offsetShape.getX()), 13), TypeCasts.toInt32(Float.valueOf(offsetShape.getY()), 13), TypeCasts.toInt32(Double.valueOf(SystemMath.ceiling(bounds.getWidth() + 2 * (lineWidth + offsetIncreasing))), 14), TypeCasts.toInt32(Double.valueOf(SystemMath.ceiling(bounds.getHeight() + 2 * (lineWidth + offsetIncreasing))), 14)).copy());
            else
                drawBitmapAt(renderer, shapeImage, TypeCasts.toInt32(offsetShape.getX(), 13), TypeCasts.toInt32(offsetShape.getY(), 13));

        } finally {
            modifiedShape.dispose();
            if (shapeImage != null)
                shapeImage.dispose();
        }
    }

    /**
     * Encodes the bitmap as PNG so it can go through drawImageFit into the target rectangle; the
     * stream is disposed afterwards.
     */
    private void drawBitmap(BaseRenderer renderer, ArcPath image, FloatRectangle targetRect) {
        MemoryStream ms = new MemoryStream();
        try {
            image.save(ms, ImageFormat.png());
            renderer.drawImageFit(new PPImage(ms.toArray()), new com.aspose.slides.internal.drawing2.FloatRectangle(targetRect.getX(), targetRect.getY(), targetRect.getWidth(), targetRect.getHeight()), new ImageOptions());
        } finally {
            if (ms != null)
                ms.dispose();
        }
    }

    private void drawBitmapAt(BaseRenderer renderer, ArcPath image, int x, int y) {
        // An SvgRenderer gets the bitmap as a PNG at its own pixel size; any other renderer draws
        // the bitmap directly.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(renderer, SvgRenderer.class)) {
            MemoryStream ms = new MemoryStream();
            try {
                image.save(ms, ImageFormat.png());
                renderer.drawImageFit(new PPImage(ms.toArray()), new com.aspose.slides.internal.drawing2.FloatRectangle(x, y, image.getWidth(), image.getHeight()), new ImageOptions());
            } finally {
                if (ms != null)
                    ms.dispose();
            }
        } else {
            renderer.drawPathSegment(image, x, y);
        }
    }

    /**
     * Applies a blur to the alpha chanel of the bitmap
     *
     * @param bitmap
     * The bitmap to apply the blur.
     * @param alphaChannelBitmap
     * The alpha channel bitmap to apply the blur.
     * @param scale
     * The scale factor of the bitmap.
     * @param alphaChanelOffset
     * The offset of the alpha value.
     */
    private void applyAlphaBlur(ArcPath bitmap, ArcPath alphaChannelBitmap, float scale, int
            alphaChanelOffset) {
        if (bitmap == null) {
            throw new ArgumentNullException("bitmap cannot be null.");
        }

        if (alphaChannelBitmap == null) {
            throw new ArgumentNullException("alphaChannelBitmap cannot be null.");
        }

        if (bitmap.getWidth() != alphaChannelBitmap.getWidth() || bitmap.getHeight() != alphaChannelBitmap.getHeight()) {
            throw new ArgumentException("Width and Height values of the bitmap argument should be equal the Width and the Height values of the alphaChannelBitmap argument.");
        }
        // One mask value per pixel; a zero width or height skips both blocks below, since the
        // sizes were checked equal above.
        int[] alphaChannel = new int[alphaChannelBitmap.getWidth() * alphaChannelBitmap.getHeight()];
        if (alphaChannelBitmap.getWidth() != 0 && alphaChannelBitmap.getHeight() != 0) {
            // Bytes per pixel, 4 for a 32bpp format, so one byte is read per pixel starting at the
            // offset: with offset 2, pixel n is byte 2 + 4n.
            int pixelStep = com.aspose.slides.internal.drawing2.RasterImageSaver.getPixelFormatSize(alphaChannelBitmap.getPixelFormat()) >> 3;
            byte[] localPixelBuffer = ShadowFilterFactory.getPixelData(alphaChannelBitmap);
            for (int counter = alphaChanelOffset, index = 0; index < alphaChannel.length; index++) {
                alphaChannel[index] = localPixelBuffer[counter] & 255;
                counter += pixelStep;
            }

            int[] blurredAlpha = new int[alphaChannel.length];
            float radius = (float) softEdge.getRadius();
            // The blur strength is scale times radius times ratio: radius 10 at scale 1 gives
            // 3.125, and radius 62 gives about 20, using the same threshold of 50 as render.
            float ratio = radius >= 50f ? 0.32258067f : 0.3125f;
            BlurEffect.blurPixels(alphaChannel, blurredAlpha, alphaChannelBitmap.getWidth(), alphaChannelBitmap.getHeight(), scale * radius * ratio, 3);
            alphaChannel = blurredAlpha;
            // Blurred values go back to the same byte positions they were read from.
            for (int counter = alphaChanelOffset, index = 0; index < alphaChannel.length; index++) {
                localPixelBuffer[counter] = (byte) alphaChannel[index];
                counter += pixelStep;
            }
        }
        if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            com.aspose.slides.internal.imaging3.BitmapBuffer bmpData = bitmap.lockBits(new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, bitmap.getPixelFormat());
            IntPtr source = bmpData.getBuffer();
            // The whole locked buffer, stride times height bytes, is copied into a plain array,
            // edited there and copied back.
            int len = com.aspose.slides.ms.System.SystemMath.abs(bmpData.getStride()) * bitmap.getHeight();
            byte[] destination = new byte[len];
            PixelBuffers.copy(source, destination, 0, len);

            int index = 0;
            // Lookup of i / 255 for each possible alpha byte, so each pixel needs one multiply.
            float[] alphaArray = new float[256];
            for (int i = 0; i < alphaArray.length; i++) {
                alphaArray[i] = (float) i / 255;
            }
            // Each pixel is four bytes with alpha in the fourth; the new alpha is old / 255 times
            // the blurred mask, so 255 with mask 128 gives 128 and 128 with mask 128 gives about
            // 64. Fully transparent pixels are left as they are.
            for (int counter = 0; counter < bitmap.getWidth() * bitmap.getHeight(); counter++) {
                int alpha = (destination[index + 3]) & 255;
                if (alpha != 0) {
                    destination[index + 3] = TypeCasts.toByte(alphaArray[alpha] * alphaChannel[counter], 13);

                }
                index += 4;
            }

            // The edited bytes are written into the locked buffer before unlockBits releases it.
            PixelBuffers.copy(destination, 0, source, len);
            bitmap.unlockBits(bmpData);
        }
    }
}

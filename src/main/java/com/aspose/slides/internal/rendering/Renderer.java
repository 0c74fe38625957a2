package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.Canvas;

import java.awt.Graphics2D;
import java.awt.Shape;

abstract public class Renderer {

    public static Renderer createRenderer(Canvas canvas, TransformablePaint paint) {
        return new FillRenderer(canvas, paint);
    }

    public static Renderer createFill(Canvas canvas, TransformablePaint paint) {
        return new MaskRenderer(canvas, paint);
    }

    protected final Canvas canvas;
    protected final Graphics2D graphics;
    protected final TransformablePaint paint;

    protected Renderer(Canvas canvas, TransformablePaint paint) {
        this.canvas = canvas;
        this.graphics = canvas.getGraphics();
        this.paint = paint;
    }

    public abstract void render(Shape shape);

    /**
     * Ties what is drawn next to its metafile record, until endRecord.
     */
    private com.aspose.slides.internal.callbacks.RecordCallback callback;

    /**
     * The tag that endRecord last closed a record with.
     */
    private int lastRecordTag;

    public final com.aspose.slides.internal.callbacks.RecordCallback getCallback() {
        return callback;
    }

    public final void setCallback(com.aspose.slides.internal.callbacks.RecordCallback value) {
        callback = value;
    }

    /**
     * Closes the record set with setCallback: what is drawn afterwards belongs to no record.
     */
    public final void endRecord(int tag) {
        lastRecordTag = tag;
        callback = null;
    }

    public final int getLastRecordTag() {
        return lastRecordTag;
    }

    /**
     * Draws src of image (the whole image when src is null) into dest, combined with the pixels
     * under it by the ternary raster operation rop; the pattern is the brush colour when the
     * brush is solid, else black.
     */
    public final void drawImage(int rop, java.awt.image.BufferedImage image, java.awt.Rectangle dest,
            java.awt.Rectangle src) {
        java.awt.Rectangle from = src != null ? src : new java.awt.Rectangle(0, 0, image.getWidth(), image.getHeight());
        java.awt.Composite saved = graphics.getComposite();
        try {
            if (rop != SRCCOPY) {
                graphics.setComposite(new RopComposite(rop, patternColor(), false));
            }
            graphics.drawImage(image, dest.x, dest.y, dest.x + dest.width, dest.y + dest.height,
                    from.x, from.y, from.x + from.width, from.y + from.height, null);
        } finally {
            graphics.setComposite(saved);
        }
    }

    /**
     * Draws image so that the source points (top-left, top-right and bottom-left of the source
     * rectangle, in image space) land on the three destination points.
     */
    public final void drawImageParallelogram(java.awt.image.BufferedImage image, java.awt.Point[] dest,
            java.awt.geom.Point2D[] src) {
        java.awt.geom.AffineTransform toDest = new java.awt.geom.AffineTransform(
                dest[1].x - dest[0].x, dest[1].y - dest[0].y,
                dest[2].x - dest[0].x, dest[2].y - dest[0].y, dest[0].x, dest[0].y);
        java.awt.geom.AffineTransform toSource = new java.awt.geom.AffineTransform(
                src[1].getX() - src[0].getX(), src[1].getY() - src[0].getY(),
                src[2].getX() - src[0].getX(), src[2].getY() - src[0].getY(), src[0].getX(), src[0].getY());
        try {
            toDest.concatenate(toSource.createInverse());
        } catch (java.awt.geom.NoninvertibleTransformException e) {
            // A degenerate source parallelogram covers no area, so nothing is drawn.
            return;
        }
        graphics.drawImage(image, toDest, null);
    }

    /**
     * Draws image through transform, on top of the current transform of the graphics.
     */
    public final void drawImageTransformed(java.awt.image.BufferedImage image, java.awt.geom.AffineTransform transform) {
        graphics.drawImage(image, transform, null);
    }

    /**
     * Fills rect with the brush (PATCOPY).
     */
    public final void fillRect(java.awt.Rectangle rect) {
        render(rect);
    }

    /**
     * Fills rect with the brush combined with the pixels under it by mode, a ternary raster
     * operation of FillMode; the brush is the pattern.
     */
    public final void fillRectMode(int mode, java.awt.Rectangle rect) {
        java.awt.Composite saved = graphics.getComposite();
        java.awt.Paint savedPaint = graphics.getPaint();
        try {
            graphics.setComposite(new RopComposite(mode, 0, true));
            graphics.setPaint(paint);
            graphics.fill(rect);
        } finally {
            graphics.setPaint(savedPaint);
            graphics.setComposite(saved);
        }
    }

    private static final int SRCCOPY = 0x00CC0020;

    private int patternColor() {
        return paint instanceof com.aspose.slides.internal.drawing2.SolidBrush
                ? ((com.aspose.slides.internal.drawing2.SolidBrush) paint).getData().toArgb() : 0xFF000000;
    }

    /**
     * Applies a ternary raster operation to the colour bits of each pixel: bit n of the result is
     * bit (P * 4 + S * 2 + D) of the operation index, the third byte of the code, where P, S and D
     * are bit n of the pattern, the source and the destination. SRCCOPY (index 0xCC) gives S,
     * PATINVERT (0x5A) gives P xor D. With sourceIsPattern the drawn pixels are the pattern.
     * Transparent source pixels leave the destination as it is; the result is opaque.
     */
    private static final class RopComposite implements java.awt.Composite {
        private final int index;
        private final int pattern;
        private final boolean sourceIsPattern;

        RopComposite(int rop, int pattern, boolean sourceIsPattern) {
            this.index = (rop >> 16) & 0xFF;
            this.pattern = pattern;
            this.sourceIsPattern = sourceIsPattern;
        }

        private int apply(int p, int s, int d) {
            int result = 0;
            for (int bit = 0; bit < 24; bit++) {
                int k = (((p >> bit) & 1) << 2) | (((s >> bit) & 1) << 1) | ((d >> bit) & 1);
                if (((index >> k) & 1) != 0) {
                    result |= 1 << bit;
                }
            }
            return result | 0xFF000000;
        }

        @Override
        public java.awt.CompositeContext createContext(final java.awt.image.ColorModel srcColorModel,
                final java.awt.image.ColorModel dstColorModel, java.awt.RenderingHints hints) {
            return new java.awt.CompositeContext() {
                @Override
                public void compose(java.awt.image.Raster src, java.awt.image.Raster dstIn,
                        java.awt.image.WritableRaster dstOut) {
                    int width = Math.min(src.getWidth(), dstIn.getWidth());
                    int height = Math.min(src.getHeight(), dstIn.getHeight());
                    Object srcPixel = null;
                    Object dstPixel = null;
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            srcPixel = src.getDataElements(x, y, srcPixel);
                            dstPixel = dstIn.getDataElements(x, y, dstPixel);
                            int s = srcColorModel.getRGB(srcPixel);
                            int d = dstColorModel.getRGB(dstPixel);
                            int argb = (s >>> 24) == 0 ? d : apply(sourceIsPattern ? s : pattern, s, d);
                            dstOut.setDataElements(x, y, dstColorModel.getDataElements(argb, null));
                        }
                    }
                }

                /**
                 * The context holds no resources of its own.
                 */
                @Override
                public void dispose() {
                }
            };
        }
    }
}

package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.RenderState;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

/**
 * Paints a non-solid brush through a mask: the brush fills the shape's bounds in one bitmap, the
 * shape is drawn opaque in another, and the brush pixels are kept with their alpha scaled by the
 * mask's alpha.
 */
class MaskRenderer extends AbstractShapeRenderer {

    MaskRenderer(Canvas canvas, TransformablePaint paint) {
        super(canvas, paint);
    }

    /**
     * The outline drawn by the base class, plus the shape's interior.
     */
    @Override
    protected ArcPath renderShapeMask(Shape shape) {
        ArcPath bmp = super.renderShapeMask(shape);
        Canvas g = Canvas.create(bmp);
        new RenderState(canvas, null, false).restoreTo(g);
        g.fillPath(new SolidBrush(ArgbColor.fromArgb(0xFF000000)), CompositeShape.fromShape(shape));
        return bmp;
    }

    /**
     * Both bitmaps are device sized, so the result is drawn with an identity transform.
     */
    @Override
    protected void compose(ArcPath maskBitmap, ArcPath fillBitmap) {
        BufferedImage mask = maskBitmap.getBufferedImage();
        BufferedImage fill = fillBitmap.getBufferedImage();
        int width = Math.min(mask.getWidth(), fill.getWidth());
        int height = Math.min(mask.getHeight(), fill.getHeight());
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int m = mask.getRGB(x, y) >>> 24;
                if (m == 0)
                    continue;
                int f = fill.getRGB(x, y);
                int alpha = ((f >>> 24) * m + 127) / 255;
                result.setRGB(x, y, (alpha << 24) | (f & 0xFFFFFF));
            }
        }

        AffineTransform saved = graphics.getTransform();
        try {
            graphics.setTransform(new AffineTransform());
            graphics.drawImage(result, 0, 0, null);
        } finally {
            graphics.setTransform(saved);
        }
    }
}

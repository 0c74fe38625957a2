/*
 * Paints a shape by building two bitmaps and joining them. render sends DibBrush paints over the
 * whole surface at offset 0,0, and every other paint through renderClipped, which limits the work
 * to the shape's padded pixel box. composite draws a coverage bitmap (renderFillLayer, which
 * subclasses override) and a bitmap filled with the paint. It keeps the paint only where there is
 * coverage, by DstIn, and draws the result on the target graphics at the given offset.
 */
package com.aspose.slides.internal.painting;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.geometry3.MatrixUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

class BrushRenderer implements Painter {

    @Override
    public final void render(RenderContext context) {
        if (context.paint instanceof DibBrush) {
            renderWhole(context);
        } else {
            renderClipped(context);
        }
    }

    private void renderWhole(RenderContext context) {
        composite(context, boundsOf(context), 0, 0);
    }

    private void renderClipped(RenderContext context) {
        TransformablePaint paint = context.paint;
        // The paint's transform is changed for drawing in bitmap-local coordinates and is restored
        // in the finally block, so the caller's paint is left as it was even on failure.
        Matrix oldTransform = paint.getTransform();
        try {
            IntRectangle substrateBounds = integerBounds(context);
            // Offsets are clamped at 0, so a shape reaching past the top or left edge is not
            // shifted, and the part at negative coordinates falls outside the bitmap.
            int xOffset = Math.max(0, substrateBounds.getX());
            int yOffset = Math.max(0, substrateBounds.getY());
            Matrix translation = new Matrix();
            translation.translate2(-xOffset, -yOffset);

            // The same translation goes into both the paint transform and the model transform, so
            // the paint stays aligned with the translated shape inside the bitmap.
            Matrix baseTransform = oldTransform.copy();
            baseTransform.multiplyInOrder(translation, 1);
            paint.setTransform2(baseTransform);

            Matrix modelTransform = context.transform.copy();
            modelTransform.multiplyInOrder(translation, 1);

            Shape shape = MatrixUtil.transformShape(translation, context.shape);
            RenderContext newContext = new RenderContext(
                    context.canvas, modelTransform, paint, context.baseTransform,
                    context.clipShape, shape, context.mask
            );
            IntRectangle traceBounds = boundsOf(newContext);
            // Surface bounds are cut down to the shape's pixel box, and an empty intersection
            // draws nothing.
            IntRectangle bounds = IntRectangle.intersect(traceBounds, substrateBounds);
            if (bounds.getWidth() > 0 && bounds.getHeight() > 0)
                composite(newContext, bounds, xOffset, yOffset);
        } finally {
            paint.setTransform2(oldTransform);
        }
    }

    private void composite(RenderContext context, IntRectangle bounds, int x, int y) {
        ArcPath fillLayer = renderFillLayer(context, bounds);
        ArcPath paintLayer = renderPaintLayer(context, bounds);
        Canvas canvas = Canvas.create(paintLayer);
        try {
            canvas.getGraphics().setComposite(AlphaComposite.DstIn);
            canvas.getGraphics().drawImage(fillLayer.getImage(), 0, 0, null);
        } finally {
            canvas.dispose();
        }
        // The bitmap is placed back at the offset removed earlier, which undoes the translation.
        context.graphics.drawImage(paintLayer.getImage(), x, y, null);
    }

    protected ArcPath renderFillLayer(RenderContext ctx, IntRectangle bounds) {
        ArcPath bitmap = newBitmap(bounds);
        Canvas canvas = Canvas.create(bitmap);
        try {
            RenderingHints hints = ctx.graphics.getRenderingHints();
            canvas.getGraphics().setRenderingHints(hints);
            canvas.getGraphics().setPaint(new Color(0xFF000000, true));
            canvas.getGraphics().fill(ctx.shape);
            return bitmap;
        } finally {
            canvas.dispose();
        }
    }

    private ArcPath renderPaintLayer(RenderContext ctx, IntRectangle bounds) {
        ArcPath bitmap = newBitmap(bounds);
        Canvas canvas = Canvas.create(bitmap);
        try {
            RenderingHints hints = ctx.graphics.getRenderingHints();
            canvas.getGraphics().setRenderingHints(hints);
            canvas.getGraphics().setPaint(ctx.paint);

            Rectangle2D paintBounds = transformedBounds(ctx.shape);
            canvas.getGraphics().fill(paintBounds);
            return bitmap;
        } finally {
            canvas.dispose();
        }
    }

    protected final ArcPath newBitmap(IntRectangle bounds) {
        // Only the size of bounds is used; its position is ignored.
        return new ArcPath(bounds.getWidth(), bounds.getHeight(), 2498570);
    }

    protected final IntRectangle boundsOf(RenderContext context) {
        return IntRectangle.fromRectangle(new Rectangle(context.canvas.getSurface().getBounds()));
    }

    protected final IntRectangle integerBounds(RenderContext context) {
        Rectangle2D bounds2D = context.shape.getBounds2D();
        // Widens the box by half a pixel and rounds outward. For example, x 10.2 to maxX 20.7
        // gives floor(9.7)=9 and ceil(21.2)=22, so the width is 13.
        int x1 = (int) Math.floor(bounds2D.getX() - 0.5);
        int y1 = (int) Math.floor(bounds2D.getY() - 0.5);
        int x2 = (int) Math.ceil(bounds2D.getMaxX() + 0.5);
        int y2 = (int) Math.ceil(bounds2D.getMaxY() + 0.5);
        return new IntRectangle(x1, y1, x2 - x1, y2 - y1);
    }

    protected final Rectangle2D transformedBounds(Shape shape) {
        Rectangle2D bounds = shape.getBounds2D();
        FloatRectangle rect = new FloatRectangle(
                (float) bounds.getX(),
                (float) bounds.getY(),
                (float) bounds.getWidth(),
                (float) bounds.getHeight()
        );
        // The padding keeps the painted rectangle at least as large as the shape, so under DstIn
        // the coverage bitmap, not this rectangle, decides the edge.
        rect.inflate(1.0F, 1.0F);
        return FloatRectangle.toRectangle2D(rect);
    }
}

/*
 * Renders a shape by drawing two bitmaps the size of the canvas surface and handing them to the
 * subclass's compose. The mask bitmap gets the shape drawn with an opaque black pen. The fill
 * bitmap gets the paint over the shape's bounds, padded by one unit. Both drawing canvases first
 * receive the source canvas's state through RenderState, and compose sees the mask first and the
 * fill second.
 */
package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.RenderState;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

abstract class AbstractShapeRenderer extends Renderer {

    protected AbstractShapeRenderer(Canvas canvas, TransformablePaint paint) {
        super(canvas, paint);
    }

    @Override
    public void render(Shape shape) {
        ArcPath maskBitmap = renderShapeMask(shape);
        ArcPath fillBitmap = renderShapeFill(shape);
        compose(maskBitmap, fillBitmap);
    }

    protected abstract void compose(ArcPath maskBitmap, ArcPath fillBitmap);

    protected final ArcPath createBitmap() {
        // Every bitmap is sized to the whole surface, whatever the shape's extent, so the mask and
        // fill bitmaps line up pixel for pixel.
        Rectangle bounds = canvas.getSurface().getBounds();
        return new ArcPath(bounds.width, bounds.height, 2498570);
    }

    protected ArcPath renderShapeMask(Shape shape) {
        ArcPath bmp = createBitmap();
        Canvas g = Canvas.create(bmp);
        new RenderState(canvas, null, false).restoreTo(g);
        g.drawPath(new Pen(ArgbColor.fromArgb(0xFF000000)), CompositeShape.fromShape(shape));
        return bmp;
    }

    private ArcPath renderShapeFill(Shape shape) {
        ArcPath bmp = createBitmap();
        Canvas g = Canvas.create(bmp);
        new RenderState(canvas, null, false).restoreTo(g);
        g.fill(paint, getBoundsRect(shape));
        return bmp;
    }

    protected FloatRectangle getBoundsRect(Shape shape) {
        Rectangle2D bounds = shape.getBounds2D();
        FloatRectangle rect = new FloatRectangle(
                (float) bounds.getX(),
                (float) bounds.getY(),
                (float) bounds.getWidth(),
                (float) bounds.getHeight()
        );
        // The one-unit padding keeps the painted rectangle at least as large as the shape's
        // bounds.
        rect.inflate(1.0F, 1.0F);
        return rect;
    }
}

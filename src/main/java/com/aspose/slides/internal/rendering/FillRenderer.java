package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawing2.Canvas;

import java.awt.Paint;
import java.awt.Shape;

/**
 * Fills a shape straight onto the target's graphics; used for solid brushes, which need no mask.
 */
class FillRenderer extends Renderer {

    FillRenderer(Canvas canvas, TransformablePaint paint) {
        super(canvas, paint);
    }

    @Override
    public void render(Shape shape) {
        Paint saved = graphics.getPaint();
        try {
            graphics.setPaint(paint);
            graphics.fill(shape);
        } finally {
            graphics.setPaint(saved);
        }
    }
}

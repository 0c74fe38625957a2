/*
 * Strokes multi-path records with the context's current pen, with no fill. A Rop2Renderer bound to
 * this handler decides whether the stroke goes straight to the canvas or is combined with the
 * output bitmap.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.MultiPathHandler;
import com.aspose.slides.internal.blending.GraphicsContext;

public class ImageHandler extends MultiPathHandler {
    private final DrawRecordDelegates renderer = new Rop2Renderer(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates() {
        return renderer;
    }

    @Override
    protected void drawMultiPath(CompositeShape shape, GraphicsContext context) {
        ((Canvas) (context.getSurface())).strokeShape(context.getPenObject(), shape);
    }
}

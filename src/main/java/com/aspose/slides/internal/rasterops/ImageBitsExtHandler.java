/*
 * Draws a shape record on the context's canvas by filling it with the current brush and then
 * stroking it with the current pen. A Rop2Renderer bound to this handler decides whether that
 * drawing goes straight to the canvas or is merged into the output bitmap pixel by pixel.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.recordhandlers.BitsExtHandlerBase;
import com.aspose.slides.internal.blending.GraphicsContext;

public class ImageBitsExtHandler extends BitsExtHandlerBase {
    private final DrawRecordDelegates renderer = new Rop2Renderer(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates() {
        return renderer;
    }

    @Override
    protected void drawRecord(CompositeShape renderer1, GraphicsContext context) {
        Canvas canvas = (Canvas) (context.getSurface());
        // Fill runs before stroke so the outline lands on top of the fill; each step is skipped
        // when its brush or pen is null.
        if (context.getBrushObject() != null) {
            canvas.fillShape(context.getBrushObject(), renderer1);
        }
        if (context.getPenObject() != null) {
            canvas.strokeShape(context.getPenObject(), renderer1);
        }
    }
}

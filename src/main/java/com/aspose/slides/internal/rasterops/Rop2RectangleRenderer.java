/*
 * Completes RectangleHandler by drawing the rectangle it passes in: filled with the brush object
 * if present, then outlined with the pen object if present.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.shapehandlers.RectangleHandler;

public class Rop2RectangleRenderer extends RectangleHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    /**
     * When there is no pen object, RectangleHandler has already reduced rect by 1 in width and
     * height, so a fill-only rectangle is one unit smaller each way.
     */
    @Override protected void drawRect(IntRectangle rect, GraphicsContext context) {
        Canvas canvas = (Canvas) context.getSurface();
        // Each call gets its own copy of rect.
        if (context.getBrushObject() != null) canvas.fillRect(context.getBrushObject(), rect.copy());
        if (context.getPenObject() != null) canvas.drawRect(context.getPenObject(), rect.copy());
    }
}

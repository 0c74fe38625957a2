/*
 * Draws the CompositeShape returned by context.getBrush() as a complete figure. Its figures are
 * closed, it is added as a fill shape when a brush object exists and as a pen shape when a pen
 * object exists, and then the render state saved on entry is restored.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.metafile2.BoundsRecord3;
import com.aspose.slides.internal.emfplus.shape.FigureHandler;

public class Rop2FigureRenderer extends FigureHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override protected void drawFigure(BoundsRecord3 record, GraphicsContext context) {
        Canvas surface = (Canvas) context.getSurface();
        RenderState state = surface.getRenderState();
        CompositeShape brush = context.getBrush();
        if (brush != null) {
            // Open figures are closed before the surface takes the shape as a fill and/or an
            // outline.
            brush.closeAllFigures();
            // The brush shape is added before the pen shape, so with both objects the outline
            // follows the fill.
            if (context.getBrushObject() != null) surface.addBrushShape(context.getBrushObject(), brush);
            if (context.getPenObject() != null) surface.addPenShape(context.getPenObject(), brush);
        }
        // This runs whether or not the shape was null, so every path through the method puts the
        // saved state back.
        surface.setRenderState(state);
    }
}

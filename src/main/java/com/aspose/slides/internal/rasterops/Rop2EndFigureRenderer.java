/*
 * At the end of a figure, strokes the CompositeShape returned by context.getBrush() with the pen
 * object, then restores the canvas render state saved on entry.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.RenderState;
import com.aspose.slides.internal.metafile2.BoundsHolder;
import com.aspose.slides.internal.emfplus.shape.EndFigureHandler;

public class Rop2EndFigureRenderer extends EndFigureHandler {
    private final DrawRecordDelegates drawRecordHandler = new Rop2Renderer(this);
    @Override public DrawRecordDelegates getDrawRecordDelegates() { return drawRecordHandler; }

    @Override protected void endFigure(BoundsHolder record, GraphicsContext context) {
        Canvas surface = (Canvas) context.getSurface();
        RenderState state = surface.getRenderState();
        CompositeShape brush = context.getBrush();

        // Both the shape and the pen object must be present. Unlike Rop2FigureRenderer, figures
        // are not closed here and no fill shape is added.
        if (brush != null && context.getPenObject() != null)
            surface.addPenShape(context.getPenObject(), brush);

        // The state is restored on both branches, including when nothing was added.
        surface.setRenderState(state);
    }
}

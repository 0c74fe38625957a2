/*
 * Routes elliptic-arc records through a Rop2Renderer bound to this handler, and hands the base
 * class the canvas's current transform whenever it asks for a matrix.
 */
package com.aspose.slides.internal.rasterops;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.emfplus.shape.EllipticArcHandler;
import com.aspose.slides.internal.blending.GraphicsContext;

public class ColorFillHandler extends EllipticArcHandler {
    /**
     * Built with this handler as its player, so the renderer's ROP2 setup and pixel combining wrap
     * this handler's own drawing.
     */
    private final DrawRecordDelegates renderer = new Rop2Renderer(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates() {
        return renderer;
    }

    @Override
    public Matrix createArcBuilder(GraphicsContext context) {
        return ((Canvas) (context.getSurface())).getTransform();
    }
}

/*
 * Renders an angle-arc record as a path. The integer arc bounds become a float rectangle, a scaled
 * outline path is built from it with the given angle and sweep, and the result is rendered onto
 * the graphics surface. Record delegation goes through a FilterHandler bound to this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.AngleArcHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.path.PathBuilder;

public class AngleArcRenderHandler
    extends AngleArcHandler
{
    /**
     * Built once per handler instance and returned by every getDrawRecordDelegates call, with this
     * handler as its owner.
     */
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void drawArc(IntRectangle arc, float angle, float sweep, GraphicsContext graphics)
    {
        TextLine textLine = PathBuilder.scaledOutlinePath(FloatRectangle.fromIntRectangle(arc).copy(), angle, sweep);
        // The surface is cast to NodeContainer, so a surface of any other type throws
        // ClassCastException here.
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, graphics);
    }
}

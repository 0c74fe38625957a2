/*
 * Renders path segments as a set of rectangles. Every segment is mapped through the context's
 * current transform into a FloatRectangle. Each rectangle becomes one glyph child of a single
 * container, and that container is rendered onto the surface in one call. Clipping is not applied
 * by this handler. Delegation goes through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.GlyphWriter;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.shapehandlers.PathSegmentHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;

public class PathSegmentRenderHandler
    extends PathSegmentHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected boolean applyClip(PathSegmentList pathSegments, GraphicsContext graphics)
    {
        // Returns false for any segment list and leaves the graphics context unchanged.
        return false;
    }

    @Override
    protected void drawPathSegments(TransformablePaint brush, PathSegmentList pathSegments, GraphicsContext graphics)
    {
        // One container holds every rectangle, so all segments render together. An empty segment
        // array renders an empty container.
        TextLine container = new TextLine();
        // The transform is built from the context at draw time, so segments land in the
        // coordinates the context holds at that moment.
        FloatRectangle[] arr = pathSegments.transformSegments(graphics.buildTransform());
        for (int i = 0; i < arr.length; i++)
        {
            FloatRectangle rectangleF = arr[i];
            container.addChild(GlyphWriter.fromRectangle(rectangleF.copy()));
        }

        ShapeRenderer.render((NodeContainer) graphics.getSurface(), container, graphics);
    }
}

/*
 * Renders a path-stroke record by turning the segment shape into a point array and an array of
 * per-point type flags. The path is built from both with the true flag and then rendered onto the
 * surface through the four-argument render overload, passing null as the extra argument.
 * Delegation goes through a FilterHandler that owns this handler.
 */
package com.aspose.slides.internal.handlers;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawingplayers.DrawRecordDelegates;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.emfplus.shape.PathStrokeHandler;
import com.aspose.slides.internal.rendering.ShapeRenderer;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.path.PathBuilder;

public class PathStrokeRenderHandler
    extends PathStrokeHandler
{
    private final DrawRecordDelegates handler = new FilterHandler(this);

    @Override
    public DrawRecordDelegates getDrawRecordDelegates()
    {
        return handler;
    }

    @Override
    protected void fillPath(CompositeShape segments, GraphicsContext graphics)
    {
        // The flags come from the same shape that supplies the points, so the builder can pair
        // each flag with its point.
        int flagTypes[] = ArrayConverter.toUnsignedBytes(segments);
        TextLine textLine = PathBuilder.buildPathFromFlags(segments.getPoints(), flagTypes, true);

        // This is the only handler here that calls the render overload taking an extra argument,
        // and it passes null there.
        ShapeRenderer.render((NodeContainer) graphics.getSurface(), textLine, null, graphics);
    }
}

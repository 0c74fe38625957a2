package com.aspose.slides.internal.rendering;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;

/**
 * Places a path built by a metafile render handler on an element surface, styled with the
 * context's current transform, pen and brush.
 */
public final class ShapeRenderer
{
    private ShapeRenderer()
    {
    }

    /**
     * Fills with the context's current brush object and strokes with its pen object.
     */
    public static void render(NodeContainer surface, TextLine path, GraphicsContext graphics)
    {
        render(surface, path, graphics.getBrushObject(), graphics);
    }

    /**
     * A null brush leaves the path unfilled; a context without a pen object leaves it unstroked.
     */
    public static void render(NodeContainer surface, TextLine path, TransformablePaint brush, GraphicsContext graphics)
    {
        path.setSegment(ArrayConverter.toByteMatrix(graphics.getCurrentTransform()));
        Pen pen = graphics.getPenObject();
        if (pen != null)
        {
            path.setFormat(ArrayConverter.convertTextRun(pen));
        }
        if (brush != null)
        {
            path.setMetrics(ArrayConverter.convertShape(brush));
        }
        surface.addChild(path);
    }
}

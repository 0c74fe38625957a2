/*
 * Renders an arc record by building an outline path from the record's rectangle, start angle and
 * sweep angle. It then hands that path, with the render state, to PathOperations.applyPath on the
 * current surface. Its operator factory is an OperatorHandler bound to this instance.
 */
package com.aspose.slides.internal.pathops;

import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.operators.OperatorFactory;
import com.aspose.slides.internal.path.PathBuilder;
import com.aspose.slides.internal.pathutils.PathOperations;
import com.aspose.slides.internal.emf2.ArcRecord;
import com.aspose.slides.internal.emfrender.RenderState;

public class ClipPathOperation extends com.aspose.slides.internal.operators.ShapeCollection
{
    private final OperatorFactory factory = new OperatorHandler(this);

    @Override
    public OperatorFactory getFactory()
    {
        return factory;
    }

    @Override
    public void render(ArcRecord segment, RenderState state)
    {
        TextLine clip = PathBuilder.scaledOutlinePath(segment.getRectData().getRect().copy(), segment.getStartAngle(), segment.getSweepAngle());
        PathOperations.applyPath((NodeContainer) state.getSurface(), clip, state);
    }
}

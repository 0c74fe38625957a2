package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.ArcRecord;
import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;

/**
 * Base of the operations that turn an EMF+ arc record into an element of the node surface.
 */
public abstract class ShapeCollection extends StateDispatcher
{
    public abstract OperatorFactory getFactory();

    public abstract void render(ArcRecord record, RenderState state);

    @Override
    protected void visit(EmfRecord obj, RenderState renderState)
    {
        render((ArcRecord) obj, renderState);
    }
}

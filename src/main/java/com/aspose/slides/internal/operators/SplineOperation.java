package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.CardinalSplineRecord;
import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;

/**
 * Base of the operations that turn an EMF+ closed cardinal spline record into an element of the node surface.
 */
public abstract class SplineOperation extends StateDispatcher
{
    public abstract OperatorFactory getFactory();

    protected abstract void render(CardinalSplineRecord record, RenderState state);

    @Override
    protected void visit(EmfRecord obj, RenderState renderState)
    {
        render((CardinalSplineRecord) obj, renderState);
    }
}

package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.CurvePathRecord;
import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;

/**
 * Base of the operations that turn an EMF+ open curve record into an element of the node surface.
 */
public abstract class CurveOperation extends StateDispatcher
{
    public abstract OperatorFactory getFactory();

    protected abstract void render(CurvePathRecord record, RenderState state);

    @Override
    protected void visit(EmfRecord obj, RenderState renderState)
    {
        render((CurvePathRecord) obj, renderState);
    }
}

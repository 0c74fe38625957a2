package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;

/**
 * Base of the operations whose record only selects an object: the element is built from what the
 * render state has selected, so the record itself is not read.
 */
public abstract class RenderOperation extends StateDispatcher
{
    public abstract OperatorFactory getFactory();

    public abstract void render(RenderState state);

    @Override
    protected void visit(EmfRecord obj, RenderState renderState)
    {
        render(renderState);
    }
}

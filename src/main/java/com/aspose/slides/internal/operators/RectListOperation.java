package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.RectListRecord;
import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;

/**
 * Base of the operations that turn the rectangles of an EMF+ rectangle list record into elements of the node surface.
 */
public abstract class RectListOperation extends StateDispatcher
{
    public abstract OperatorFactory getFactory();

    public abstract void render(RectListRecord record, RenderState state);

    @Override
    protected void visit(EmfRecord obj, RenderState renderState)
    {
        render((RectListRecord) obj, renderState);
    }
}

package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emf2.RectListRecord2;
import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;

/**
 * Base of the operations that turn the rectangles of an EMF+ filled rectangle list record into elements of the node surface.
 */
public abstract class ByteSlice extends StateDispatcher
{
    public abstract OperatorFactory getFactory();

    protected abstract void render(RectListRecord2 record, RenderState state);

    @Override
    protected void visit(EmfRecord obj, RenderState renderState)
    {
        render((RectListRecord2) obj, renderState);
    }
}

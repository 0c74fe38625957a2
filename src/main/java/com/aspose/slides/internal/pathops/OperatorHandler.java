package com.aspose.slides.internal.pathops;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emfrender.RenderState;
import com.aspose.slides.internal.emfrender.StateDispatcher;
import com.aspose.slides.internal.operators.OperatorFactory;

/**
 * Binds an operation of this package to the records it renders: each record handed in is
 * dispatched to the operation with the render state.
 */
public class OperatorHandler implements OperatorFactory
{
    private final StateDispatcher operation;

    public OperatorHandler(StateDispatcher operation)
    {
        this.operation = operation;
    }

    @Override
    public void handle(EmfRecord record, RenderState state)
    {
        operation.dispatch(record, state);
    }
}

package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.emf2.EmfRecord;
import com.aspose.slides.internal.emfrender.RenderState;

/**
 * Hands the EMF+ records of one type to the operation that turns them into elements of the node
 * surface held by the render state.
 */
public interface OperatorFactory
{
    void handle(EmfRecord record, RenderState state);
}

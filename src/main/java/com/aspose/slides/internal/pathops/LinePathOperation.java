/*
 * Renders a curve record as one TextLine. The record's points are smoothed into an open curve at
 * the record's tension, and the result is given the state's combined transform and a pen-derived
 * format before it is added to the current surface.
 */
package com.aspose.slides.internal.pathops;

import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.operators.OperatorFactory;
import com.aspose.slides.internal.path.PathBuilder;
import com.aspose.slides.internal.emf2.CurvePathRecord;
import com.aspose.slides.internal.emfrender.RenderState;

public class LinePathOperation extends com.aspose.slides.internal.operators.CurveOperation
{
    private final OperatorFactory factory = new OperatorHandler(this);

    @Override
    public OperatorFactory getFactory()
    {
        return factory;
    }

    @Override
    protected void render(CurvePathRecord segment, RenderState state)
    {
        // false asks smoothCurve for an open curve, unlike the closed spline built with true in
        // PathDrawOperation.
        TextLine stroke = PathBuilder.fromPointArray(PathBuilder.smoothCurve(toDoubleArray(segment.getPointData()), false,
                segment.getTension()));
        stroke.setSegment(ArrayConverter.toByteMatrix(state.getCombinedTransform()));
        stroke.setFormat(ArrayConverter.convertTextRun(state.getPen()));
        ((NodeContainer) state.getSurface()).addChild(stroke);
    }
}

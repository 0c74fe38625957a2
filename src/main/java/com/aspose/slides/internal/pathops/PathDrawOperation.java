/*
 * Renders a cardinal spline record. Its integer points are converted to doubles and smoothed into
 * a closed curve at the record's tension, then turned into a TextLine that gets the combined
 * transform and is added to the current surface.
 */
package com.aspose.slides.internal.pathops;

import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.operators.OperatorFactory;
import com.aspose.slides.internal.path.PathBuilder;
import com.aspose.slides.internal.emf2.CardinalSplineRecord;
import com.aspose.slides.internal.emfrender.RenderState;

public class PathDrawOperation extends com.aspose.slides.internal.operators.SplineOperation
{
    private final OperatorFactory factory = new OperatorHandler(this);

    @Override
    public OperatorFactory getFactory()
    {
        return factory;
    }

    @Override
    protected void render(CardinalSplineRecord segment, RenderState state)
    {
        TextLine stroke = PathBuilder.fromPointArray(PathBuilder.smoothCurve(ArrayConverter.convertIntsToDoubleArrays(segment.getPointData()),
                true, segment.getTension()));
        stroke.setSegment(ArrayConverter.toByteMatrix(state.getCombinedTransform()));
        // When the state has no pen, no format is set, so the path is added without a pen-derived
        // format.
        if (state.getPen() != null)
        {
            stroke.setFormat(ArrayConverter.convertTextRun(state.getPen()));
        }
        ((NodeContainer) state.getSurface()).addChild(stroke);
    }
}

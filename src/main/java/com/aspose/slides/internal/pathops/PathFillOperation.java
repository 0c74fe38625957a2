/*
 * Builds a path from the state's region, using its points plus per-point type codes read as
 * unsigned bytes. The path is added to the current surface with the combined transform and a
 * pen-derived format.
 */
package com.aspose.slides.internal.pathops;

import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.operators.OperatorFactory;
import com.aspose.slides.internal.path.PathBuilder;
import com.aspose.slides.internal.emfrender.RenderState;

public class PathFillOperation extends com.aspose.slides.internal.operators.RenderOperation
{
    private final OperatorFactory factory = new OperatorHandler(this);

    @Override
    public OperatorFactory getFactory()
    {
        return factory;
    }

    @Override
    public void render(RenderState state)
    {
        final int[] codes = ArrayConverter.toUnsignedBytes(state.getRegion());
        // high bit set on the last type code
        boolean closeShape = codes.length > 0 && (codes[codes.length - 1] & 0x80) == 128;
        final TextLine stroke = PathBuilder.buildPathFromFlags(state.getRegion().getPoints(), codes, closeShape);
        stroke.setSegment(ArrayConverter.toByteMatrix(state.getCombinedTransform()));
        stroke.setFormat(ArrayConverter.convertTextRun(state.getPen()));
        ((NodeContainer) state.getSurface()).addChild(stroke);
    }
}

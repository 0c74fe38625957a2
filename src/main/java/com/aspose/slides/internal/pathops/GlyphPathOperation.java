/*
 * Turns each rectangle of a rectangle-list record into a TextLine added to the current surface,
 * giving each the state's combined transform and a format converted from its pen. An empty list
 * adds nothing. The operator factory is an OperatorHandler bound to this instance.
 */
package com.aspose.slides.internal.pathops;

import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.operators.OperatorFactory;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.internal.emf2.RectListRecord;
import com.aspose.slides.internal.emfrender.RenderState;

public class GlyphPathOperation extends com.aspose.slides.internal.operators.RectListOperation
{
    private final OperatorFactory factory = new OperatorHandler(this);

    @Override
    public OperatorFactory getFactory()
    {
        return factory;
    }

    @Override
    public void render(RectListRecord rectList, RenderState state)
    {
        RectData[] items = rectList.getRectData();
        for (RectData item : items)
        {
            TextLine region = TextLine.fromMeasure(item.getRect().copy());
            // Transform and pen are read from the same state for each rectangle, so all rectangles
            // of one record share them.
            region.setSegment(ArrayConverter.toByteMatrix(state.getCombinedTransform()));
            region.setFormat(ArrayConverter.convertTextRun(state.getPen()));
            ((NodeContainer) state.getSurface()).addChild(region);
        }
    }
}

/*
 * Adds one TextLine per rectangle of the record to the current surface with the combined
 * transform, like GlyphPathOperation. It differs in filling metrics from the state's brush data
 * rather than setting a format from the pen. An empty rectangle array adds nothing.
 */
package com.aspose.slides.internal.pathops;

import com.aspose.slides.internal.conversion.ArrayConverter;
import com.aspose.slides.internal.elements.NodeContainer;
import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.operators.OperatorFactory;
import com.aspose.slides.internal.emfplus.RectData;
import com.aspose.slides.internal.emf2.RectListRecord2;
import com.aspose.slides.internal.emfrender.RenderState;

public class SubpathStrokeOperation extends com.aspose.slides.internal.operators.ByteSlice
{
    private final OperatorFactory factory = new OperatorHandler(this);

    @Override
    public OperatorFactory getFactory()
    {
        return factory;
    }

    @Override
    protected void render(RectListRecord2 rectList, RenderState state)
    {
        RectData[] items = rectList.getRectData();
        for (RectData item : items)
        {
            TextLine region = TextLine.fromMeasure(item.getRect().copy());
            region.setSegment(ArrayConverter.toByteMatrix(state.getCombinedTransform()));
            // Brush data is converted again for each rectangle, so every rectangle of one record
            // gets the same brush metrics.
            region.setMetrics(ArrayConverter.convertObject(state.getBrushData()));
            ((NodeContainer) state.getSurface()).addChild(region);
        }
    }
}

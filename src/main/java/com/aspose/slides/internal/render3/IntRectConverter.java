/*
 * Builds an OptionalRectangle directly from a brush record: the record's left and top values are
 * the first two arguments, and its color index and hatch are the last two. Nothing from the canvas
 * or device context is consulted.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBrushRecord;

public class IntRectConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfBrushRecord brush = (WmfBrushRecord)node;
        return new OptionalRectangle(brush.getLeft(), brush.getTop(), brush.getColorIndex(), brush.getHatch());
    }
}

/*
 * Registers the object carried by a create-brush record with the shared device context through
 * addObject; creating a brush draws nothing, so the converter contributes an empty rectangle to
 * the bounds.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfCreateBrushRecord;

public class ClearFlagHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfCreateBrushRecord record = (WmfCreateBrushRecord)node;
        context.addObject(record.getObject());
        return OptionalRectangle.empty();
    }
}

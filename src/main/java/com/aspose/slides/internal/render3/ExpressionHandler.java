/*
 * Handles a create-object record by registering its object with the shared device context through
 * addObject, the same step the create-brush handler takes; nothing is drawn, so the converter
 * returns an empty rectangle.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfCreateObjectRecord;

public class ExpressionHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfCreateObjectRecord record = (WmfCreateObjectRecord)node;
        context.addObject(record.getObject());
        return OptionalRectangle.empty();
    }
}

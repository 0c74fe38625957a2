/*
 * Turns a rectangle record into bounds by passing its left, top, right and bottom edges straight
 * to OptionalRectangle.of; neither the canvas nor the device context is read, so the result
 * depends on the record alone.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfRectRecord;

public class BoundsConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfRectRecord bounds = (WmfRectRecord)node;
        return OptionalRectangle.of(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
    }
}

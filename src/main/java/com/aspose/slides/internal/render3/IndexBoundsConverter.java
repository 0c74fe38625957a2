/*
 * Reports a rectangle record's own edges as its bounds by handing left, top, right and bottom to
 * OptionalRectangle.of; it reads the same four fields as the other rectangle converters and
 * ignores the canvas and device context.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfRectRecord;

public class IndexBoundsConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfRectRecord polygon = (WmfRectRecord)node;
        return OptionalRectangle.of(polygon.getLeft(), polygon.getTop(), polygon.getRight(), polygon.getBottom());
    }
}

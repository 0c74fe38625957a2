/*
 * Reads the four edges of a rectangle record and returns them through the static
 * OptionalRectangle.of factory, without touching the device context.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.WmfRectRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;

public class ClipRectHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfRectRecord record = (WmfRectRecord) node;
        // The values are passed as left, top, right, bottom. ExtentHandler passes the same four
        // values to the constructor instead of to of.
        return OptionalRectangle.of(record.getLeft(), record.getTop(), record.getRight(), record.getBottom());
    }
}

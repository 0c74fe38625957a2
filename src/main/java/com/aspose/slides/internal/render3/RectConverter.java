/*
 * Turns a pen record into an optional rectangle by passing four of its fields straight to the
 * constructor. The canvas and the device context are not read.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPenRecord;

public class RectConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfPenRecord input = (WmfPenRecord) node;
        return new OptionalRectangle(input.getPayload(), input.getFlags(), input.getColorIndex(), input.getHatch());
    }
}

package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.WmfBkColorRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;

/**
 * Stores the record's color as the background color in the device context and reports empty
 * bounds, because nothing is drawn.
 */
public class SetValueHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        deviceContext.setBkColor(((WmfBkColorRecord) node).getColor());
        return OptionalRectangle.empty();
    }
}

package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.WmfCreateObjectRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;

public class SetByteHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        // Registers the record's value with the device context as a new object. Nothing is drawn,
        // so the bounds are empty.
        deviceContext.addObject(((WmfCreateObjectRecord) node).getObject());
        return OptionalRectangle.empty();
    }
}

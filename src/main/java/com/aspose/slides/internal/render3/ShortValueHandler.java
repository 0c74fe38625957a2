package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.RotationRecord;

public class ShortValueHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        // The value is cast to short before it is stored as the rotation. Nothing is drawn, so the
        // bounds stay empty.
        deviceContext.setRotation(((RotationRecord) node).getValue());
        return OptionalRectangle.empty();
    }
}

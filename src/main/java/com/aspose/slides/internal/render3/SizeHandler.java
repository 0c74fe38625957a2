package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.LocationRecord;

public class SizeHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        LocationRecord location = (LocationRecord) node;
        // Replaces only the location of the viewport rectangle with the record's x and y and keeps
        // its size. It edits a copy and stores a further copy back.
        IntRectangle rect = deviceContext.getViewportOrigin().copy();
        rect.setLocation(new IntPoint2(location.getX(), location.getY()));
        deviceContext.copyViewportOriginTo(rect.copy());
        return OptionalRectangle.empty();
    }
}

/*
 * Sets the device context's current position to the point carried by the record and returns an
 * empty rectangle.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.PointRecord;

public class PointHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        PointRecord point = (PointRecord) node;
        // The point is built only from the record's x and y, so the earlier position plays no
        // part. This is an absolute move, not a relative one.
        deviceContext.copyCurrentPositionTo(new IntPoint2(point.getX(), point.getY()));
        return OptionalRectangle.empty();
    }
}

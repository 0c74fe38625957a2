/*
 * Sets the width and height of the device context's window origin rectangle to the record's values
 * while keeping its location, then stores it back.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.WmfSizeRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;

public class PositionHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfSizeRecord extent = (WmfSizeRecord) node;
        // Edits a copy and writes it back with copyWindowOriginTo. For example, a window of
        // (0,0,800,600) with a 1000x500 record becomes (0,0,1000,500). ScaleHandler rescales this
        // same width and height.
        IntRectangle rect = deviceContext.getWindowOrigin().copy();
        rect.setWidth(extent.getWidth());
        rect.setHeight(extent.getHeight());
        deviceContext.copyWindowOriginTo(rect.copy());
        return OptionalRectangle.empty();
    }
}

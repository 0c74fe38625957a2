/*
 * Replaces the size of the device context's viewport origin rectangle with the record's width and
 * height while keeping its location.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSizeRecord;

public class OffsetHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfSizeRecord record = (WmfSizeRecord) node;
        // Edits a copy and writes the whole rectangle back through copyViewportOriginTo, so the
        // location carries over unchanged. For example, (5,7,100,50) with a 200x80 record becomes
        // (5,7,200,80).
        IntRectangle rect = deviceContext.getViewportOrigin().copy();
        rect.setSize(new Size(record.getWidth(), record.getHeight()));
        deviceContext.copyViewportOriginTo(rect.copy());
        return OptionalRectangle.empty();
    }
}

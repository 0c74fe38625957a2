/*
 * Shifts the device extent rectangle by the record's dx and dy, stores the moved copy back, and
 * returns an empty rectangle.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.TranslateRecord;

public class TranslateHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        TranslateRecord record = (TranslateRecord) node;
        // Copies, offsets, then writes back through copyDeviceExtentTo. For example, an extent at
        // (0,0) moved by (10,-5) lands at (10,-5).
        IntRectangle rect = deviceContext.getDeviceExtent().copy();
        rect.offset(record.getDx(), record.getDy());
        deviceContext.copyDeviceExtentTo(rect.copy());
        return OptionalRectangle.empty();
    }
}

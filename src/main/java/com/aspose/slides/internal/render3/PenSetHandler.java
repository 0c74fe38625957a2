/*
 * Moves the viewport origin by the record's dx and dy and returns an empty rectangle.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ShiftRecord;

public class PenSetHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        ShiftRecord shift = (ShiftRecord) node;
        // Mutates the rectangle from getViewportOrigin directly instead of copying and writing
        // back as SizeHandler and OffsetHandler do. A move of (3,-2) takes a location of (10,10)
        // to (13,8).
        deviceContext.getViewportOrigin().offset(shift.getDx(), shift.getDy());
        return OptionalRectangle.empty();
    }
}

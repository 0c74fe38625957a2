/*
 * Shifts the device context's window origin by the record's dx and dy and returns an empty
 * rectangle.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfWindowOffsetRecord;

public class ColorHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfWindowOffsetRecord record = (WmfWindowOffsetRecord) node;
        // The offset is applied to the rectangle returned by getWindowOrigin itself.
        // PositionHandler instead edits a copy and writes it back through copyWindowOriginTo.
        deviceContext.getWindowOrigin().offset(record.getDx(), record.getDy());
        return OptionalRectangle.empty();
    }
}

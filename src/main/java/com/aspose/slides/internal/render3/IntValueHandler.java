/*
 * Copies the poly-fill mode from the record into the device context and returns an empty
 * rectangle.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPolyFillModeRecord;

public class IntValueHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        // The mode is stored exactly as read, with no range check in this method.
        deviceContext.setPolyFillMode(((WmfPolyFillModeRecord) node).getMode());
        return OptionalRectangle.empty();
    }
}

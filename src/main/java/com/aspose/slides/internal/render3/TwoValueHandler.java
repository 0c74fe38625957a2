/*
 * Stores a record's text-align and raster-operation mode in the device context and returns an
 * empty rectangle. Nothing is drawn.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.TwoValueRecord;

public class TwoValueHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        TwoValueRecord record = (TwoValueRecord) node;
        // TextDrawHandler.layoutText reads this value through getTextAlign and shifts text boxes
        // according to its 0x02, 0x06, 0x08 and 0x18 bits.
        deviceContext.setTextAlign(record.getTextAlign());
        deviceContext.setRopMode(record.getRopMode());
        return OptionalRectangle.empty();
    }
}

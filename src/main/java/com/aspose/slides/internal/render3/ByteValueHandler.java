/*
 * Passes the object carried by a create-object record to the device context's addObject and
 * returns an empty rectangle. Nothing is drawn to the canvas.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfCreateObjectRecord;

public class ByteValueHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        // The cast requires a WmfCreateObjectRecord; any other node type throws ClassCastException
        // here.
        deviceContext.addObject(((WmfCreateObjectRecord) node).getObject());
        return OptionalRectangle.empty();
    }
}

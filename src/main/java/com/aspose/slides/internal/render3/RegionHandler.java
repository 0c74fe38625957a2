/*
 * Packs four fields of an offset record (flags, hatch, style and mode) into an OptionalRectangle
 * through the constructor. It changes no device state.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfOffsetRecord;

public class RegionHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfOffsetRecord record = (WmfOffsetRecord) node;
        // The constructor receives the fields in the order flags, hatch, style, mode. Reordering
        // them changes which field lands in each slot.
        return new OptionalRectangle(record.getFlags(), record.getHatch(), record.getStyle(), record.getMode());
    }
}

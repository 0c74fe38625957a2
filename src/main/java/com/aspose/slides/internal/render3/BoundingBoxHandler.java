/*
 * Turns a palette record into an OptionalRectangle by passing four of its values straight into the
 * rectangle's four-argument constructor: the palette data's size and count, then the entries and
 * the reserved value. It reads nothing from the canvas or the device context and changes no state.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPaletteRecord;

public class BoundingBoxHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        // The cast throws ClassCastException for any node that is not a WmfPaletteRecord.
        WmfPaletteRecord palette = (WmfPaletteRecord) node;
        return new OptionalRectangle(palette.getPaletteData().getSize(),
                                     palette.getPaletteData().getCount(),
                                     palette.getEntries(),
                                     palette.getReserved());
    }
}

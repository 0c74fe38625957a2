/*
 * Applies a set-background-mode record by copying the record's mode into the shared device
 * context, where records converted later see it; the record draws nothing, so it adds an empty
 * rectangle to the bounds.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSetBkModeRecord;

public class BackgroundModeHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfSetBkModeRecord record = (WmfSetBkModeRecord)node;
        context.setBackgroundMode(record.getMode());
        return OptionalRectangle.empty();
    }
}

/*
 * Sets the device context's reversed flag from a flag record: the value is read as an unsigned
 * 32-bit number, and the flag is true only when that value is zero. The record draws nothing, so
 * the bounds are empty.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfFlagRecord;

public class ZeroCheckHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfFlagRecord record = (WmfFlagRecord)node;
        context.setReversed((record.getValue() & 0xFFFFFFFFL) == 0);
        return OptionalRectangle.empty();
    }
}

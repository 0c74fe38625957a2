/*
 * Maps a bitmap record to an OptionalRectangle built from four header values, passed to
 * OptionalRectangle.of in this order: colors used, Y pixels per meter, X pixels per meter and
 * image size. The canvas and device context are unused.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBitmapRecord;

public class RectFConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfBitmapRecord bitmapRecord = (WmfBitmapRecord)node;
        return OptionalRectangle.of(bitmapRecord.getColorsUsed(), bitmapRecord.getYPelsPerMeter(), bitmapRecord.getXPelsPerMeter(), bitmapRecord.getSizeImage());
    }
}

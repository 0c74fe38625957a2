/*
 * Turns a size record into an OptionalRectangle whose first two arguments are the record's width
 * and height and whose last two are zero; the canvas and device context are not read.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSizeRecord;

public class SizeConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfSizeRecord size = (WmfSizeRecord)node;
        return new OptionalRectangle(size.getWidth(), size.getHeight(), 0, 0);
    }
}
